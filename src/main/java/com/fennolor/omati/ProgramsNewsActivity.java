package com.fennolor.omati;

import androidx.appcompat.app.AppCompatActivity;

import com.fennolor.Pojos.ProgramsPojo;

/**
 * A program's news.
 */
public class ProgramsNewsActivity extends AppCompatActivity {
    public static ProgramsPojo programsdata;
}
