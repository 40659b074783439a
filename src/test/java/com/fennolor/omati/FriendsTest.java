/*
 * Robolectric tests for the friends screen. A ContentProvider registered under the contacts
 * authority answers every contacts query from PEOPLE. Each test opens FreindsActivity from
 * HomeActivity's menu, then either taps a contact row or checks the permission request. Every
 * cursor the provider returns is kept in CURSORS, so the tests can require that the screen closed
 * each one. CURSORS is static, so registerContacts clears it before each test.
 */
package com.fennolor.omati;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Contacts;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The friends screen, opened from HomeActivity, with the phone's contacts from a stand-in contacts
 * provider.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {
    @Rule
    public StandIn standIn = new StandIn();

    /**
     * The device's contacts: id, given name, family name, number; the first is a member's number,
     * the last has no name, so the number is its display name.
     */
    private static final String[][] PEOPLE = {{"1", "Ahmed", "Al-Balushi", "9100 0003"}, {"2", "Omar", "Nasser", ""}, {"3", null, null, "9100 0099"}};
    /** Every cursor the provider handed out. */
    private static final List<Cursor> CURSORS = new ArrayList<>();

    /**
     * Picks the reply by the shape of the URI. A URI with one path segment is the contact list. A
     * first segment of "contacts" with more after it is a name lookup for the id in the second
     * segment. Any other URI is a phone lookup whose contact id is the first selection argument.
     * Ids are 1-based positions in PEOPLE, so id 2 reads PEOPLE[1].
     */
    public static class PhoneContacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            List<String> path = uri.getPathSegments();
            MatrixCursor cursor;
            if (path.size() == 1) {
                cursor = new MatrixCursor(new String[]{Contacts._ID, Contacts.HAS_PHONE_NUMBER, Contacts.DISPLAY_NAME});
                // The display name is the given name, a space and the family name, or the number
                // when the given name is null, so contact 3 shows its number.
                for (String[] person : PEOPLE)
                    cursor.addRow(new Object[]{person[0], "1", person[1] == null ? person[3] : person[1] + " " + person[2]});
            } else if (path.get(0).equals("contacts")) {
                cursor = new MatrixCursor(new String[]{StructuredName.GIVEN_NAME, StructuredName.FAMILY_NAME});
                String[] person = PEOPLE[Integer.parseInt(path.get(1)) - 1];
                // A contact with no given name yields an empty name cursor.
                if (person[1] != null)
                    cursor.addRow(new Object[]{person[1], person[2]});
            } else {
                cursor = new MatrixCursor(new String[]{Phone.TYPE, Phone.NUMBER});
                // Every phone lookup returns one mobile row. For contact 2 that number is empty,
                // which the refusal test relies on.
                cursor.addRow(new Object[]{String.valueOf(Phone.TYPE_MOBILE), PEOPLE[Integer.parseInt(args[0]) - 1][3]});
            }
            CURSORS.add(cursor);
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void registerContacts() {
        // Cursors left from an earlier test would otherwise reach the closed-cursor check.
        CURSORS.clear();
        // Registers the provider under the same authority ContactsContract uses, so the app's
        // contact queries reach it.
        Robolectric.buildContentProvider(PhoneContacts.class).create("com.android.contacts");
    }

    private FreindsActivity openFriends() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.menu_friends);
        // Robolectric records started activities instead of launching them, so the intent
        // HomeActivity sent for the menu item is built into FreindsActivity here.
        return Robolectric.buildActivity(FreindsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private static RecyclerView tapContact(FreindsActivity activity, int position) {
        // The permission is granted before the add item is tapped, so the contact list opens
        // instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        shadowOf(activity).clickMenuItem(R.id.menu_add);
        RecyclerView contacts = activity.findViewById(R.id.contacts_recycler);
        // All three PEOPLE rows must be on screen before any check runs.
        StandIn.waitFor(() -> contacts.getChildCount() == PEOPLE.length);
        // The nameless third contact's row is expected to read its number followed by a space.
        assertEquals("9100 0099 ", ((TextView) contacts.getChildAt(2).findViewById(R.id.fullname)).getText().toString());
        // By the time the list shows, every cursor the provider handed out must already be closed.
        for (Cursor cursor : CURSORS)
            assertTrue(cursor.isClosed());
        contacts.getChildAt(position).performClick();
        // Waits for the toast that follows the tap, whether the contact was added or refused.
        StandIn.waitFor(() -> ShadowToast.getLatestToast() != null);
        return activity.findViewById(R.id.friends_recycler);
    }

    @Test
    public void addingAMembersNumberMakesThatMemberAFriend() {
        FreindsActivity activity = openFriends();
        RecyclerView friends = tapContact(activity, 0);
        StandIn.waitFor(() -> friends.getChildCount() == 1);

        assertEquals("Contact Added", ShadowToast.getTextOfLatestToast());
        assertEquals("Ahmed Al-Balushi", ((TextView) friends.getChildAt(0).findViewById(R.id.member_name)).getText().toString());
    }

    @Test
    public void aContactWithoutNumberIsRefused() {
        // Contact 2 has an empty number, so the add is expected to be refused and the friends list
        // to stay empty.
        RecyclerView friends = tapContact(openFriends(), 1);

        assertEquals("Couldn't add contact", ShadowToast.getTextOfLatestToast());
        assertEquals(0, friends.getAdapter().getItemCount());
    }

    @Test
    public void withoutPermissionAddAsksForIt() {
        FreindsActivity activity = openFriends();
        // No permission is granted in this test, so tapping the add item must request
        // READ_CONTACTS.
        shadowOf(activity).clickMenuItem(R.id.menu_add);

        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }
}
