/*
 * Callback delivering a friends list of MemberPojo entries together with its record count.
 */
package com.fennolor.Interfaces;

import android.content.Context;

import com.fennolor.Pojos.MemberPojo;

import java.util.ArrayList;

public interface FreindsInterface
{
    void freindslistInterface(Context context, ArrayList<MemberPojo> freidlist, int recordesize);
}
