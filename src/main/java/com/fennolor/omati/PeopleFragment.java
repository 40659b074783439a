package com.fennolor.omati;

import androidx.fragment.app.Fragment;

/**
 * The members part of HomeActivity.
 */
public class PeopleFragment extends Fragment {
}
