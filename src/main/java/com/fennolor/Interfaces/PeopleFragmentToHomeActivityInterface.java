/*
 * Callbacks to refresh the people view and to show or hide a loading indicator.
 */
package com.fennolor.Interfaces;

public interface PeopleFragmentToHomeActivityInterface {
    void updatePeopleFragment();
    void showloading();
    void hideloading();
}
