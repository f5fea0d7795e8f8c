/*
 * Checks the main screen's server features against a test server that setUp seeds with the user
 * kim and three uploads. The features are web list sorting, login, the web detail popup with
 * comments, downloading, backup and restore. setUp makes AsyncTasks run on the thread that starts
 * them, so the activity's awaited tasks finish at once; the last test puts a real background
 * thread in their place. Popups are driven by taking the latest dialog and tapping its views, and
 * answer fills an AlertDialog's text fields in child order. Two local profiles, Alpha and Beta,
 * give backup and restore something to send.
 */
package com.melrinix.chinamproject;

import static com.melrinix.chinamproject.TestScreen.row;
import static com.melrinix.chinamproject.TestScreen.start;
import static com.melrinix.chinamproject.TestScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import bipp.BippServer;

import com.melrinix.chinamproject.contents.ManagerDbHelper;
import com.melrinix.chinamproject.dialog.CustomDialog;
import com.melrinix.chinamproject.http.HttpJson;
import com.melrinix.chinamproject.vo.ProfileInfoVO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The web features of the main screen, from MainActivity as the splash starts it, against the
 * server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class MainActivityWebTest {

    private ManagerDbHelper helper;
    /**
     * Kept so waitsForTheServer can hold the server's own lock while an action runs.
     */
    private BippServer server;

    @Before
    public void setUp() throws Exception {
        // Background work runs as it is started, so its result is on screen once the main
        // looper is idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        server = TestServer.start("1");
        // Registers kim with password pw, the login the tests use.
        new HttpJson("registerId").registerId("kim", "pw", "kim@mail.example");
        // lee's profile has a money value of 3 and is the only paid one. The default list shows
        // the three uploads in reverse upload order, as the first test expects.
        upload("admin", "House Blend", 0, 300);
        upload("lee", "Paid Blend", 3, 200);
        upload("kim", "Kenya AA", 0, 100);
        helper = new ManagerDbHelper(RuntimeEnvironment.getApplication()).open();
        helper.insert(TestData.profile("vk1", "Alpha", 100));
        helper.insert(TestData.profile("vk2", "Beta", 150));
    }

    private static void upload(String userId, String name, int money, int first) throws Exception {
        // The builder's four strings go to webUpload in the order it returns them.
        String[] p = TestData.upload(userId, name, 0, money, first);
        new HttpJson("webUpload").webUpload(p[0], p[1], p[2], p[3]);
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((ProfileInfoVO) list.getAdapter().getItem(i)).getProfileName());
        }
        return names;
    }

    /**
     * Reads the default English list to see a profile's server-side download count.
     */
    private static ProfileInfoVO web(String name) {
        for (ProfileInfoVO vo : new HttpJson("getProfileList").getProfileList("en")) {
            if (vo.getProfileName().equals(name)) {
                return vo;
            }
        }
        return null;
    }

    private ProfileInfoVO stored(String name) {
        for (ProfileInfoVO vo : helper.select()) {
            if (vo.getProfileName().equals(name)) {
                return vo;
            }
        }
        return null;
    }

    // Fills an AlertDialog's text fields, in order, and taps its Ok button.
    private static void answer(AlertDialog dialog, String... values) {
        // The dialog's view is the vertical layout built by showLogin or the comment prompt, so
        // value i fills child i.
        LinearLayout fields = (LinearLayout) shadowOf(dialog).getView();
        for (int i = 0; i < values.length; i++) {
            ((EditText) fields.getChildAt(i)).setText(values[i]);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void login(MainActivity activity, String id, String password) {
        activity.findViewById(R.id.loginBt).performClick();
        answer(ShadowAlertDialog.getLatestAlertDialog(), id, password);
    }

    private static void yes() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void webListFollowsTheChosenSortAndThePopupMarksIt() {
        MainActivity activity = start();
        ListView webList = (ListView) activity.findViewById(R.id.webProfileList);
        // The default order lists Kenya AA, uploaded last, first.
        assertEquals(List.of("Kenya AA", "Paid Blend", "House Blend"), names(webList));

        activity.findViewById(R.id.webSortBt).performClick();
        // Each sort choice reloads the list while the popup stays open, so the next choice is
        // tapped on the same dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.paid_bor).performClick();
        webList = (ListView) activity.findViewById(R.id.webProfileList);
        assertEquals(List.of("Paid Blend"), names(webList));
        ShadowDialog.getLatestDialog().findViewById(R.id.ceroffee_upload_bor).performClick();
        assertEquals(List.of("House Blend"), names((ListView) activity.findViewById(R.id.webProfileList)));

        // After login, the reopened popup marks the sort chosen last and clears the others. The
        // upload-history choice, code 5, then lists only kim's own profile.
        login(activity, "kim", "pw");
        activity.findViewById(R.id.webSortBt).performClick();
        Dialog sort = ShadowDialog.getLatestDialog();
        assertEquals(R.drawable.down_checkbox_pressed,
                shadowOf(sort.findViewById(R.id.ceroffee_upload).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.down_checkbox_normal,
                shadowOf(sort.findViewById(R.id.paid).getBackground()).getCreatedFromResId());
        sort.findViewById(R.id.upload_history_bor).performClick();
        assertEquals(List.of("Kenya AA"), names((ListView) activity.findViewById(R.id.webProfileList)));
    }

    @Test
    public void loginSetsTheUserAndARefusedLoginToasts() {
        MainActivity activity = start();
        assertEquals("empty", activity.userId);

        // A wrong password shows a toast and leaves userId unchanged.
        login(activity, "kim", "wrong");
        assertEquals("login failed", ShadowToast.getTextOfLatestToast());
        assertEquals("empty", activity.userId);

        login(activity, "kim", "pw");
        assertEquals("kim", activity.userId);
    }

    // Opens the detail popup of the web row with this position.
    private static CustomDialog detail(MainActivity activity, int position) {
        row(activity, R.id.webProfileList, position).findViewWithTag("detailinfo").performClick();
        ShadowLooper.idleMainLooper();
        return (CustomDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void webDetailShowsValuesAndCommentsAndLetsTheOwnerCommentAndDelete() {
        // lee's comment on kim's profile is written before the screen starts. It is sent with
        // underscores, and the popup shows it with spaces.
        new HttpJson("writeComment").writeComment("kim", "Kenya_AA", "first_comment", "lee");
        MainActivity activity = start();

        CustomDialog dialog = detail(activity, 0);
        assertEquals("Kenya AA", text(dialog, R.id.webPopup_ProfileName));
        assertEquals("by. kim", text(dialog, R.id.webPopup_ProfileWriter));
        // With a first value of 100, rp01 is 102 and hd06 heat is 125.
        assertEquals("102", text(dialog, R.id.webPopup_rp01tp));
        assertEquals("125", text(dialog, R.id.webPopup_hd06ht));
        LinearLayout comments = (LinearLayout) dialog.findViewById(R.id.commentLayout);
        assertEquals(1, comments.getChildCount());
        LinearLayout comment = (LinearLayout) comments.getChildAt(0);
        assertEquals("lee", ((TextView) comment.getChildAt(0)).getText().toString());
        assertEquals("first comment", ((TextView) comment.getChildAt(1)).getText().toString());
        // Before login, the comment and delete buttons are invisible.
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.webPopup_commentBt).getVisibility());
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.webPopup_delete).getVisibility());
        dialog.dismiss();

        login(activity, "kim", "pw");
        dialog = detail(activity, 0);
        // As the owner, kim can post a comment: it appears in the popup at once and is stored on
        // the server second.
        dialog.findViewById(R.id.webPopup_commentBt).performClick();
        answer(ShadowAlertDialog.getLatestAlertDialog(), "nice roast");
        assertEquals(2, ((LinearLayout) dialog.findViewById(R.id.commentLayout)).getChildCount());
        assertEquals("nice roast", new HttpJson("newGetWebProfileComment").getProfileComment("Kenya_AA", "kim").get(1).getComment());

        // A confirmed delete closes the popup and removes the profile from the web list.
        dialog.findViewById(R.id.webPopup_delete).performClick();
        yes();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("Paid Blend", "House Blend"), names((ListView) activity.findViewById(R.id.webProfileList)));
    }

    @Test
    public void anEmptyCommentIsNotPosted() {
        MainActivity activity = start();
        login(activity, "kim", "pw");
        CustomDialog dialog = detail(activity, 0);
        dialog.findViewById(R.id.webPopup_commentBt).performClick();
        // A comment of spaces only is neither shown nor sent.
        answer(ShadowAlertDialog.getLatestAlertDialog(), "   ");
        assertEquals(0, ((LinearLayout) dialog.findViewById(R.id.commentLayout)).getChildCount());
        assertTrue(new HttpJson("newGetWebProfileComment").getProfileComment("Kenya_AA", "kim").isEmpty());
    }

    @Test
    public void tappingAWebRowDownloadsItAndAsksBeforeOverwriting() {
        MainActivity activity = start();
        ListView webList = (ListView) activity.findViewById(R.id.webProfileList);

        // The first tap counts a download on the server and stores the profile as new, with hd6
        // heat 125 (100+25).
        webList.performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(1, web("Kenya AA").getDownload());
        ProfileInfoVO kenya = stored("Kenya AA");
        assertEquals(1, kenya.getNewProfile());
        assertEquals("memo of Kenya AA", kenya.getMemo());
        assertEquals(125, kenya.getHd6_hp());
        assertEquals(3, ((ListView) activity.findViewById(R.id.myProfileList)).getAdapter().getCount());

        // A second tap counts again before asking. The local change to 999 stays until Yes brings
        // back 102, and the table still holds three rows.
        kenya.setRp1_temp(999);
        helper.updateProfile(kenya);
        ((ListView) activity.findViewById(R.id.webProfileList)).performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(2, web("Kenya AA").getDownload());
        assertEquals(999, stored("Kenya AA").getRp1_temp());
        yes();
        assertEquals(102, stored("Kenya AA").getRp1_temp());
        assertEquals(3, helper.select().size());
    }

    // Opens the backup popup and confirms its restore or backup icon.
    private static Dialog backupPopup(MainActivity activity, int iconId) {
        activity.findViewById(R.id.backupBt).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(iconId).performClick();
        yes();
        return popup;
    }

    @Test
    public void backupSendsTheLocalProfilesAndRestoreBringsThemBack() {
        MainActivity activity = start();
        login(activity, "kim", "pw");

        Dialog popup = backupPopup(activity, R.id.backupClick);
        assertEquals("backup complete", ShadowToast.getTextOfLatestToast());
        // The popup shows the backup time that the helper stored, not the text "null".
        String backupTime = text(popup, R.id.backupTime);
        assertNotEquals("null", backupTime);
        assertEquals(helper.getBackUpTime(), backupTime);
        popup.dismiss();

        // Beta is deleted locally before the restore, which brings it back with its memo, new flag
        // and hd6 heat of 175 (150+25).
        helper.deleteProfile("Beta");
        popup = backupPopup(activity, R.id.restoreClick);
        assertEquals("restore complete", ShadowToast.getTextOfLatestToast());
        assertNotEquals("null", text(popup, R.id.restoreTime));
        List<String> restored = names((ListView) activity.findViewById(R.id.myProfileList));
        Collections.sort(restored);
        assertEquals(List.of("Alpha", "Beta"), restored);
        assertEquals("memo of Beta", stored("Beta").getMemo());
        assertEquals(1, stored("Beta").getNewProfile());
        assertEquals(175, stored("Beta").getHd6_hp());
    }

    @Test
    public void restoreWithoutABackupAndBackupWithoutProfilesFail() {
        MainActivity activity = start();
        login(activity, "kim", "pw");

        // A restore with no backup on the server fails and leaves the two local profiles in place.
        backupPopup(activity, R.id.restoreClick).dismiss();
        assertEquals("restore failed", ShadowToast.getTextOfLatestToast());
        assertEquals(2, helper.select().size());

        // A backup of an empty table fails.
        helper.deleteAllProfile();
        backupPopup(activity, R.id.backupClick);
        assertEquals("backup failed", ShadowToast.getTextOfLatestToast());
    }

    // Runs the action while the server stand-in is kept busy (it answers one request at a time,
    // under its own lock) and tells whether the action had to wait for the server.
    private boolean waitsForTheServer(Runnable action) throws Exception {
        // holding makes sure the busy thread owns the server's lock before the action starts.
        CountDownLatch holding = new CountDownLatch(1);
        CountDownLatch done = new CountDownLatch(1);
        boolean[] waited = {false};
        Thread busy = new Thread(() -> {
            synchronized (server) {
                holding.countDown();
                try {
                    // If the action finishes within three seconds, done is counted down in time
                    // and waited stays false. An action that needs the server lock on this thread
                    // stays blocked until the timeout frees the lock, so waited becomes true.
                    waited[0] = !done.await(3, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    waited[0] = true;
                }
            }
        });
        busy.start();
        holding.await();
        action.run();
        done.countDown();
        busy.join();
        return waited[0];
    }

    @Test
    public void webDetailAndBackupDoNotHoldTheScreenWhileTheServerIsSlow() throws Exception {
        // A real background thread, so tasks no longer finish as they start and the screen must
        // not wait for them.
        ExecutorService background = Executors.newSingleThreadExecutor();
        ShadowPausedAsyncTask.overrideExecutor(background);
        new HttpJson("writeComment").writeComment("kim", "Kenya_AA", "first_comment", "lee");
        MainActivity activity = start();
        login(activity, "kim", "pw");

        CustomDialog[] dialog = new CustomDialog[1];
        // Opening the detail popup must return while the server is held.
        assertFalse(waitsForTheServer(() -> dialog[0] = detail(activity, 0)));
        activity.findViewById(R.id.backupBt).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.backupClick).performClick();
        // Confirming a backup must return while the server is held.
        assertFalse(waitsForTheServer(MainActivityWebTest::yes));

        // Lets the queued tasks finish, then idles the main looper so their results reach the
        // popup and the toast.
        background.shutdown();
        assertTrue(background.awaitTermination(10, TimeUnit.SECONDS));
        ShadowLooper.idleMainLooper();
        assertEquals(1, ((LinearLayout) dialog[0].findViewById(R.id.commentLayout)).getChildCount());
        assertEquals("backup complete", ShadowToast.getTextOfLatestToast());
    }
}
