/*
 * Friends screen with two lists in one activity. FriendsListAsync fills the friends through
 * freindslistInterface, and GetContactsListingAsync fills the phone's contacts through
 * contactslistInterface. Both lists are owned here and handed to their adapters at creation, so
 * each callback clears and refills the same list and then notifies its adapter. A tapped contact
 * reaches addselectedcontact, which posts it with AddFriendContactAsync; a successful reply hides
 * the contacts and reloads the friends. Each request carries APPID from resources and the device
 * id from OmatiApp.
 */
package com.fennolor.omati;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.Adapters.Contacts_RecyclerAdapter;
import com.fennolor.Adapters.Members_RecyclerAdapter;
import com.fennolor.Async.AddFriendContactAsync;
import com.fennolor.Async.FriendsListAsync;
import com.fennolor.Async.GetContactsListingAsync;
import com.fennolor.Interfaces.ContactsInterface;
import com.fennolor.Interfaces.FreindsInterface;
import com.fennolor.Pojos.ContactPojo;
import com.fennolor.Pojos.MemberPojo;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The friends screen: the members among this device's added contacts, and the phone's contacts
 * to add from (the Add action).
 */
public class FreindsActivity extends AppCompatActivity implements FreindsInterface, ContactsInterface {
    Toolbar toolbar;
    TextView title;
    RecyclerView friendsrecyclerview;
    RecyclerView contactsrecyclerview;
    ArrayList<MemberPojo> friendslist;
    ArrayList<ContactPojo> contactslist;
    Members_RecyclerAdapter friendsAdapter;
    Contacts_RecyclerAdapter contactsAdapter;
    private OmatiApp appclass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the light mode is in place before the activity builds its
        // views.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);
        appclass = (OmatiApp) getApplicationContext();
        setContentView(R.layout.activity_freinds);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null only once setSupportActionBar has run.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        title = (TextView) findViewById(R.id.title_text);
        title.setText(R.string.str_friends);

        friendslist = new ArrayList<>();
        friendsrecyclerview = (RecyclerView) findViewById(R.id.friends_recycler);
        friendsrecyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter keeps this very list; assigning a new list to friendslist later would detach
        // it from the adapter.
        friendsAdapter = new Members_RecyclerAdapter(this, friendslist);
        friendsrecyclerview.setAdapter(friendsAdapter);

        contactslist = new ArrayList<>();
        contactsrecyclerview = (RecyclerView) findViewById(R.id.contacts_recycler);
        contactsrecyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        contactsAdapter = new Contacts_RecyclerAdapter(this, contactslist);
        contactsrecyclerview.setAdapter(contactsAdapter);

        // Friends load on every creation; contacts load only after the Add action.
        getFriends();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_freinds, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        } else if (item.getItemId() == R.id.menu_add) {
            // The phone's contacts are listed once READ_CONTACTS is granted.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                // The answer arrives in onRequestPermissionsResult, which starts the listing when
                // the first result is a grant.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 1);
            } else {
                new GetContactsListingAsync(this, this).execute();
            }
        }
        // Every item, handled or not, also goes on to super.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read; a denial, or an empty array from an interrupted request,
        // leaves the contacts hidden.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            new GetContactsListingAsync(this, this).execute();
    }

    public void getFriends() {
        // Without a network no request is sent and the friends already shown stay.
        if (appclass.getMySoapClient().IsNetworkAvailable(this)) {
            try {
                JSONObject mainobj = new JSONObject();
                mainobj.put("APPID", getResources().getString(R.string.appid));
                mainobj.put("DEVICENO", appclass.get_Deviceid());
                // Only page 1 is asked for, with PageSize taken from resources.
                mainobj.put("Page", "1");
                mainobj.put("PageSize", getResources().getString(R.string.pagesize));
                new FriendsListAsync(this, mainobj.toString(), this).execute();
            } catch (Exception e) {
                // A failure while building the JSON is only logged, and no request is sent.
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, "Network is not available", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Called by Contacts_RecyclerAdapter when a contact is tapped: posts it as a friend.
     */
    public void addselectedcontact(ContactPojo contact) {
        try {
            JSONObject mainobj = new JSONObject();
            mainobj.put("APPID", getResources().getString(R.string.appid));
            mainobj.put("DEVICENO", appclass.get_Deviceid());
            mainobj.put("FullName", contact.getFullname());
            mainobj.put("Mobile", contact.getMobileno());
            new AddFriendContactAsync(mainobj.toString(), this, this).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void freindslistInterface(Context context, ArrayList<MemberPojo> list, int recordesize) {
        // A null list marks a failed request; the friends already shown stay unchanged.
        if (list == null) {
            Toast.makeText(this, "Server Error", Toast.LENGTH_LONG).show();
            return;
        }
        // Clearing and refilling the same list keeps the adapter's reference valid.
        friendslist.clear();
        friendslist.addAll(list);
        friendsAdapter.notifyDataSetChanged();
    }

    @Override
    public void contactslistInterface(Context contex, ContactPojo obj) {
        // The listing's list is unset when reading the contacts failed.
        if (obj.getList() == null)
            return;
        contactslist.clear();
        contactslist.addAll(obj.getList());
        contactsAdapter.notifyDataSetChanged();
        // The contacts list becomes visible only once a listing has arrived.
        contactsrecyclerview.setVisibility(View.VISIBLE);
    }

    @Override
    public void addcontactInterface(Context contex, Boolean sucess, String msg) {
        // The server's message is shown for both success and failure; a null message shows "Server
        // Error".
        Toast.makeText(this, msg == null ? "Server Error" : msg, Toast.LENGTH_LONG).show();
        // Boolean.TRUE.equals treats a null sucess as failure without unboxing it.
        if (Boolean.TRUE.equals(sucess)) {
            contactsrecyclerview.setVisibility(View.GONE);
            getFriends();
        }
    }
}
