/*
 * Runs MainActivity under Robolectric at a fixed 360x800dp screen and checks what the local lists,
 * popups and edit screen show and store. setUp seeds the database with two local profiles: Alpha,
 * whose first value is 100, and Beta, whose first value is 150 and which is paid and new. Each
 * test seeds data before TestScreen.start, because onCreate reads the database and preferences
 * only once. Expected numbers come from a profile's first value plus the builder's offsets, and
 * Fahrenheit values come from round(c*1.8+32). The tests read back through their own helper what
 * the screen stored.
 */
package com.melrinix.chinamproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.melrinix.chinamproject.TestScreen.row;
import static com.melrinix.chinamproject.TestScreen.start;
import static com.melrinix.chinamproject.TestScreen.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melrinix.chinamproject.contents.ManagerDbHelper;
import com.melrinix.chinamproject.dialog.MyProfileCustomDialog;
import com.melrinix.chinamproject.dialog.SelectGraph;
import com.melrinix.chinamproject.utils.Constants;
import com.melrinix.chinamproject.vo.GraphVO;
import com.melrinix.chinamproject.vo.ProfileInfoVO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The local-profile features of the main screen, from MainActivity as the splash starts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class MainActivityLocalTest {

    private ManagerDbHelper helper;

    @Before
    public void setUp() throws Exception {
        // A server is needed even here, since creating the activity fetches the web list.
        TestServer.start("1");
        helper = new ManagerDbHelper(RuntimeEnvironment.getApplication()).open();
        // Alpha has no money or new flag, while Beta has both, so the two rows show opposite
        // markers.
        helper.insert(TestData.profile("vk1", "Alpha", 100));
        ProfileInfoVO beta = TestData.profile("vk2", "Beta", 150);
        beta.setMoney(2);
        beta.setNewProfile(1);
        helper.insert(beta);
    }

    /**
     * Returns the first stored profile with that name, or null if none.
     */
    private ProfileInfoVO stored(String name) {
        for (ProfileInfoVO vo : helper.select()) {
            if (vo.getProfileName().equals(name)) {
                return vo;
            }
        }
        return null;
    }

    // The first value of the test profile that a row shows.
    private static int first(String name) {
        return name.equals("Alpha") ? 100 : 150;
    }

    @Test
    public void myProfilesShowStarredFirstWithTheirMarkers() {
        // A fresh object with Alpha's key and name is enough to star the stored row, so Alpha is
        // listed first without a tap.
        helper.setStarRed(TestData.profile("vk1", "Alpha", 100));
        MainActivity activity = start();

        assertEquals(2, ((ListView) activity.findViewById(R.id.myProfileList)).getAdapter().getCount());
        View alpha = row(activity, R.id.myProfileList, 0);
        assertEquals("Alpha", text(alpha, "profileName"));
        assertEquals("memo of Alpha", text(alpha, "profileInfo"));
        // The markers are INVISIBLE rather than GONE, so the row keeps their space.
        assertEquals(View.INVISIBLE, alpha.findViewWithTag("money").getVisibility());
        assertEquals(View.INVISIBLE, alpha.findViewWithTag("newImg").getVisibility());
        assertEquals(R.drawable.down_star_pressed,
                shadowOf(((ImageView) alpha.findViewById(R.id.starImg)).getDrawable()).getCreatedFromResId());

        View beta = row(activity, R.id.myProfileList, 1);
        assertEquals("Beta", text(beta, "profileName"));
        assertEquals(View.VISIBLE, beta.findViewWithTag("money").getVisibility());
        assertEquals(View.VISIBLE, beta.findViewWithTag("newImg").getVisibility());
        assertEquals(R.drawable.down_star_normal,
                shadowOf(((ImageView) beta.findViewById(R.id.starImg)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void detailIconShowsEveryValueOfTheProfile() {
        MainActivity activity = start();
        View row = row(activity, R.id.myProfileList, 0);
        // Unstarred rows have no fixed order, so the test reads which profile is in row 0 and
        // derives the expected values from its name.
        String name = text(row, "profileName");
        row.findViewWithTag("detailinfo").performClick();
        ShadowLooper.idleMainLooper();

        Dialog detail = ShadowDialog.getLatestDialog();
        assertTrue(detail instanceof MyProfileCustomDialog);
        assertTrue(detail.isShowing());
        assertEquals(name, text(detail, R.id.webPopup_ProfileName));
        assertEquals("memo of " + name, text(detail, R.id.webPopup_ProfileMemo));
        assertEquals("by. kim", text(detail, R.id.webPopup_ProfileWriter));
        // The values sit at fixed offsets from the first value: ph01 temperature +0, hd01 +4, hd06
        // heat +25. For Alpha that gives 100, 104 and 125.
        assertEquals(String.valueOf(first(name)), text(detail, R.id.webPopup_ph01tp));
        assertEquals(String.valueOf(first(name) + 4), text(detail, R.id.webPopup_hd01tp));
        assertEquals(String.valueOf(first(name) + 25), text(detail, R.id.webPopup_hd06ht));
        // The comment section is hidden in the local detail popup.
        assertEquals(View.GONE, detail.findViewById(R.id.webPopup_commentLayout).getVisibility());
    }

    @Test
    public void starTogglesAndMovesTheProfileFirst() {
        MainActivity activity = start();
        String name = text(row(activity, R.id.myProfileList, 1), "profileName");

        // Starring row 1 moves that profile to row 0, so the second tap at row 0 hits the same
        // profile and unstars it.
        row(activity, R.id.myProfileList, 1).findViewById(R.id.starImg).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, stored(name).getStar());
        assertEquals(name, text(row(activity, R.id.myProfileList, 0), "profileName"));

        row(activity, R.id.myProfileList, 0).findViewById(R.id.starImg).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, stored(name).getStar());
    }

    @Test
    public void temperatureButtonTogglesFahrenheitForTheDetail() {
        MainActivity activity = start();
        activity.findViewById(R.id.tempBt).performClick();
        assertEquals(1, helper.getTempFlag());

        View row = row(activity, R.id.myProfileList, 0);
        int first = first(text(row, "profileName"));
        row.findViewWithTag("detailinfo").performClick();
        ShadowLooper.idleMainLooper();
        Dialog detail = ShadowDialog.getLatestDialog();
        // For Alpha, 100 becomes 212; hd06 is 124, which becomes 255.2 and rounds to 255.
        assertEquals(String.valueOf(Math.round(first * 1.8 + 32)), text(detail, R.id.webPopup_ph01tp));
        assertEquals(String.valueOf(Math.round((first + 24) * 1.8 + 32)), text(detail, R.id.webPopup_hd06tp));
        // Heat values are not converted, so Alpha's ph01 heat stays 101.
        assertEquals(String.valueOf(first + 1), text(detail, R.id.webPopup_ph01ht));

        activity.findViewById(R.id.tempBt).performClick();
        assertEquals(0, helper.getTempFlag());
    }

    // Opens the edit screen and returns its list of rows.
    private static ListView openEditAll(MainActivity activity) {
        // The fragment is added by a transaction that completes once the main looper is idle.
        activity.findViewById(R.id.editAllBt).performClick();
        ShadowLooper.idleMainLooper();
        Fragment fragment = activity.getFragmentManager().findFragmentById(R.id.fragmentLayout);
        assertTrue(fragment instanceof AllProfileFragment);
        return (ListView) fragment.getView().findViewById(R.id.devProfile);
    }

    @Test
    public void editAllSavesARowAndItsCloseReloadsMyProfiles() {
        MainActivity activity = start();
        ListView rows = openEditAll(activity);
        assertEquals(2, rows.getAdapter().getCount());
        View row = rows.getChildAt(0);
        String virKey = ((ProfileInfoVO) rows.getAdapter().getItem(0)).getVirKey();

        ((EditText) row.findViewWithTag("profileName")).setText("Renamed");
        ((EditText) row.findViewWithTag("rp_01_temp")).setText("199");
        row.findViewWithTag("save").performClick();
        assertEquals("profile update", ShadowToast.getTextOfLatestToast());
        ProfileInfoVO saved = stored("Renamed");
        assertEquals(virKey, saved.getVirKey());
        assertEquals(199, saved.getRp1_temp());

        ((EditText) row.findViewWithTag("rp_01_temp")).setText("");
        row.findViewWithTag("save").performClick();
        assertEquals("profile not updated: enter whole numbers", ShadowToast.getTextOfLatestToast());
        assertEquals(199, stored("Renamed").getRp1_temp());

        // The close button belongs to the fragment; it leads to the fragment's removal and a
        // reload that shows the new name.
        activity.findViewById(R.id.close).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(activity.getFragmentManager().findFragmentById(R.id.fragmentLayout));
        List<String> names = new ArrayList<>();
        ListView myList = (ListView) activity.findViewById(R.id.myProfileList);
        for (int i = 0; i < myList.getAdapter().getCount(); i++) {
            names.add(((ProfileInfoVO) myList.getAdapter().getItem(i)).getProfileName());
        }
        assertTrue(names.contains("Renamed"));
    }

    @Test
    public void editScreenInFahrenheitShowsFahrenheitAndSavesCelsius() {
        helper.tFlagUpdate(1);
        MainActivity activity = start();
        View row = openEditAll(activity).getChildAt(0);
        String name = text(row, "profileName");
        int first = first(name);
        // Temperatures are shown in Fahrenheit, but hd_01_temp is shown unconverted as first+4.
        assertEquals(String.valueOf(Math.round(first * 1.8 + 32)), text(row, "ph_01_temp"));
        assertEquals(String.valueOf(Math.round((first + 2) * 1.8 + 32)), text(row, "rp_01_temp"));
        assertEquals(String.valueOf(first + 4), text(row, "hd_01_temp"));

        ((EditText) row.findViewWithTag("ph_01_temp")).setText("212");
        row.findViewWithTag("save").performClick();
        ProfileInfoVO saved = stored(name);
        assertEquals(100, saved.getPh1_temp());
        assertEquals(first + 2, saved.getRp1_temp());
        assertEquals(first + 4, saved.getHd1_temp());
    }

    // Taps the sort popup's QR row and answers the scanner's request with the code.
    private static void scan(MainActivity activity, String code) {
        // The QR row sits in the sort popup; its tap reaches ActivitySecondHandler, which starts
        // the scanner for a result.
        activity.findViewById(R.id.webSortBt).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.qrcodeClick).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.google.zxing.client.android.SCAN", request.intent.getAction());
        assertEquals(Constants.QRRQST, request.requestCode);
        // Answers the recorded request as an OK scan carrying the code as SCAN_RESULT.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void qrCodeAddsItsBuiltInProfileAndAsksBeforeOverwriting() {
        MainActivity activity = start();

        scan(activity, "KENYA AA");
        ProfileInfoVO kenya = stored("KENYA AA");
        // A scanned built-in profile takes its memo from a string resource and is marked new.
        assertEquals(activity.getString(R.string.six), kenya.getMemo());
        assertEquals(1, kenya.getNewProfile());
        assertEquals(165, kenya.getPh1_temp());
        assertEquals(183, kenya.getRp5_temp());
        assertEquals(60, kenya.getHd5_temp());
        assertEquals(20, kenya.getHd6_temp());
        assertEquals(3, ((ListView) activity.findViewById(R.id.myProfileList)).getAdapter().getCount());

        // An unknown code only shows a toast and stores nothing.
        scan(activity, "NO SUCH CODE");
        assertEquals("no profile for this QR code", ShadowToast.getTextOfLatestToast());
        assertEquals(3, helper.select().size());

        // The local copy is changed to 999. A second scan of the same code asks first and changes
        // nothing until Yes, which brings back the built-in 150 without adding a row.
        kenya.setRp1_temp(999);
        helper.updateProfile(kenya);
        scan(activity, "KENYA AA");
        assertEquals(3, helper.select().size());
        assertEquals(999, stored("KENYA AA").getRp1_temp());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(150, stored("KENYA AA").getRp1_temp());
        assertEquals(3, helper.select().size());
    }

    private static GraphVO graph(String name) {
        GraphVO vo = new GraphVO();
        vo.setGraphName(name);
        vo.setxValue("0,1,2");
        return vo;
    }

    @Test
    public void graphPickShowsItsNameLongPressDeletesAndResetClears() {
        helper.insertGraph(graph("roast one"));
        helper.insertGraph(graph("roast two"));
        // Three graphs are stored, but the picker lists only two: the one with this name is left
        // out.
        helper.insertGraph(graph("mytemptestName1000 work"));
        MainActivity activity = start();
        TextView graphName = (TextView) activity.findViewById(R.id.graphName);

        activity.findViewById(R.id.graphBt).performClick();
        Dialog pick = ShadowDialog.getLatestDialog();
        assertTrue(pick instanceof SelectGraph);
        ListView graphs = (ListView) pick.findViewById(R.id.graph_list);
        assertEquals(2, graphs.getAdapter().getCount());
        // Tapping position 1 shows that graph's name on the main screen and closes the picker.
        graphs.performItemClick(null, 1, 1);
        assertEquals("roast two", graphName.getText().toString());
        assertFalse(pick.isShowing());

        activity.findViewById(R.id.graphBt).performClick();
        pick = ShadowDialog.getLatestDialog();
        graphs = (ListView) pick.findViewById(R.id.graph_list);
        // A consumed long press is not followed by an item click.
        assertTrue(graphs.getOnItemLongClickListener().onItemLongClick(graphs, null, 0, 0));
        assertTrue(pick.isShowing());
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, helper.selectGraph().size());
        assertEquals("roast two", helper.selectGraph().get(0).getGraphName());

        // Reset reacts to a touch-down event, so the test sends one instead of a click; it clears
        // the shown name.
        pick.findViewById(R.id.resetClick)
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals("", graphName.getText().toString());
    }

    @Test
    public void machineListShowsTheProfilesOfTheSavedRoaster() {
        // The address is saved before the activity starts, because onCreate reads it only once.
        RuntimeEnvironment.getApplication().getSharedPreferences(Constants.PREFERENCE_NAME, 0).edit()
                .putString(Constants.PREFERENCE_CONN_INFO_ADDRESS, "AA:BB").commit();
        // Slot two is inserted before slot one, and a row of another roaster is added too; only
        // AA:BB's two rows must show, in slot order.
        ProfileInfoVO two = TestData.profile("AA:BB", "Slot two", 1);
        two.setProNum("2");
        ProfileInfoVO one = TestData.profile("AA:BB", "Slot one", 1);
        one.setProNum("1");
        ProfileInfoVO other = TestData.profile("CC:DD", "Other roaster", 1);
        other.setProNum("1");
        helper.insertMProfile(two);
        helper.insertMProfile(one);
        helper.insertMProfile(other);

        MainActivity activity = start();
        assertEquals(2, ((ListView) activity.findViewById(R.id.machineProfileList)).getAdapter().getCount());
        assertEquals("Slot one", text(row(activity, R.id.machineProfileList, 0), "profileName"));
        assertEquals("Slot two", text(row(activity, R.id.machineProfileList, 1), "profileName"));
    }
}
