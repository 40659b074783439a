package com.fennolor.omati;

import androidx.appcompat.app.AppCompatActivity;

import com.fennolor.Pojos.ContactPojo;

/**
 * The friends screen.
 */
public class FreindsActivity extends AppCompatActivity {
    public void addselectedcontact(ContactPojo contact) {
    }
}
