/*
 * Callbacks for contact results: a contact list object, and the outcome of adding a contact with a
 * message.
 */
package com.fennolor.Interfaces;

import android.content.Context;

import com.fennolor.Pojos.ContactPojo;

public interface ContactsInterface
{
    void contactslistInterface(Context contex, ContactPojo obj);
    void addcontactInterface(Context contex,Boolean sucess,String msg);
}
