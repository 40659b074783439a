/*
 * Receives UpdateListAsync's parsed reply; the list is null after any failure.
 */
package com.fennolor.Interfaces;

import com.fennolor.Pojos.UpdateNewsPojo;

import java.util.ArrayList;

public interface UpdateNewsInterface
{
    void updateNewsMembers(ArrayList<UpdateNewsPojo> newslist);
}
