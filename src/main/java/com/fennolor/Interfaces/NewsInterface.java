/*
 * Callback delivering a news list together with its total record count.
 */
package com.fennolor.Interfaces;

import android.content.Context;

import com.fennolor.Pojos.NewsPojo;

import java.util.ArrayList;

public interface NewsInterface
{
    void NewsListInterface(Context context,ArrayList<NewsPojo> newslist,int recordsNumber);
}
