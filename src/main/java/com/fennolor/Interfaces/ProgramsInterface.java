/*
 * Callback delivering a list of ProgramsPojo entries along with the calling Context.
 */
package com.fennolor.Interfaces;

import android.content.Context;

import com.fennolor.Pojos.ProgramsPojo;

import java.util.ArrayList;

public interface ProgramsInterface
{
    void programsListInterface(Context context, ArrayList<ProgramsPojo> programslist);
}
