/*
 * Tests ManagerDbHelper against a Robolectric SQLite database. It covers profile order and name
 * searches, per-address machine slots, and graph rows under insert, REPLACE and UPDATE. It also
 * covers the seeded QR profiles, backup and restore times, and overwriting profiles by name. A
 * helper is opened on the application context before each test. Profiles come from TestData, so
 * every numeric column has a distinct, predictable value.
 */
package com.melrinix.chinamproject.contents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.melrinix.chinamproject.R;
import com.melrinix.chinamproject.TestData;
import com.melrinix.chinamproject.vo.GraphVO;
import com.melrinix.chinamproject.vo.ProfileInfoVO;
import com.melrinix.chinamproject.vo.QrProfileInfoVO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ManagerDbHelperTest {

    private Context context;
    private ManagerDbHelper helper;

    @Before
    public void open() {
        context = RuntimeEnvironment.getApplication();
        // open() returns the helper itself, so the chained call stores the opened instance.
        helper = new ManagerDbHelper(context).open();
    }

    /**
     * Reduces a profile list to its names so order can be checked with a single list comparison.
     */
    private static List<String> names(List<ProfileInfoVO> list) {
        List<String> names = new ArrayList<>();
        for (ProfileInfoVO vo : list) {
            names.add(vo.getProfileName());
        }
        return names;
    }

    /**
     * A machine profile uses the device address as its virKey and a slot number in proNum; its
     * numbers start at 10.
     */
    private static ProfileInfoVO machine(String address, String proNum, String name) {
        ProfileInfoVO vo = TestData.profile(address, name, 10);
        vo.setProNum(proNum);
        return vo;
    }

    @Test
    public void selectPutsStarredFirstAndSearchesMatchPartOfTheName() {
        helper.insert(TestData.profile("vk1", "Alpha", 100));
        helper.insert(TestData.profile("vk2", "Beta", 200));
        helper.insert(TestData.profile("vk3", "Gamma", 300));

        // Starring Gamma moves it ahead of the two earlier inserts. Starring Beta and then graying
        // Gamma leaves Beta alone at the top.
        helper.setStarRed(TestData.profile("vk3", "Gamma", 0));
        assertEquals("Gamma", helper.select().get(0).getProfileName());
        helper.setStarRed(TestData.profile("vk2", "Beta", 0));
        helper.setStarGray(TestData.profile("vk3", "Gamma", 0));
        List<ProfileInfoVO> all = helper.select();
        assertEquals("Beta", all.get(0).getProfileName());
        // Beta was stored with base 200, so 200 and 225 show that select reads the stored row and
        // not the base-0 copy passed to setStarRed.
        assertEquals(1, all.get(0).getStar());
        assertEquals(200, all.get(0).getPh1_temp());
        assertEquals(225, all.get(0).getHd6_hp());

        // "ET" still finds Beta, so the search ignores case. "mm" occurs only in Gamma, and "a"
        // occurs in all three names.
        assertEquals(List.of("Beta"), names(helper.selectSearch("ET")));
        assertEquals(List.of("Gamma"), names(helper.searchTextProfile("mm")));
        assertTrue(helper.selectSearch("zeta").isEmpty());
        assertEquals(3, helper.searchTextProfile("a").size());
    }

    @Test
    public void machineProfilesReplaceTheSlotOfTheirAddress() {
        // A slot is keyed by address and proNum. The third insert reuses AA:BB slot 1, so it
        // replaces "First". The CC:DD row stays out of the AA:BB list.
        helper.insertMProfile(machine("AA:BB", "1", "First"));
        helper.insertMProfile(machine("AA:BB", "2", "Second"));
        helper.insertMProfile(machine("AA:BB", "1", "Replaced"));
        helper.insertMProfile(machine("CC:DD", "1", "Elsewhere"));

        List<ProfileInfoVO> slots = helper.selectMachineListProfile("AA:BB");
        // Slot 1 is expected before slot 2, and each row keeps the address as its virKey.
        assertEquals(List.of("Replaced", "Second"), names(slots));
        assertEquals("AA:BB", slots.get(0).getVirKey());
        // The boolean selects the key: true looks the profile up by slot number, false by profile
        // name.
        assertEquals("Second", helper.searchMachineProfile("AA:BB", "2", true).getProfileName());
        assertEquals("1", helper.searchMachineProfile("AA:BB", "Replaced", false).getProNum());
        // A missing slot returns the string "null", not a null reference.
        assertEquals("null", helper.searchMemo("AA:BB", "9"));
        // The check is true as soon as any slot is stored for the address.
        assertTrue(helper.sameAddressCk("CC:DD"));
        assertFalse(helper.sameAddressCk("EE:FF"));
    }

    private static GraphVO graph(String name, String x, int ccTime) {
        GraphVO vo = new GraphVO();
        vo.setGraphName(name);
        vo.setxValue(x);
        vo.setColorC(1);
        vo.setCcTime(ccTime);
        vo.setModeTimeCC("01:00");
        return vo;
    }

    @Test
    public void graphsAreInsertedReplacedAndUpdated() {
        helper.insertGraph(graph("roast", "0,1", 60));
        assertTrue(helper.getMachineCnt2("roast"));
        assertFalse(helper.getMachineCnt2("other"));
        assertEquals(60, helper.searchGraph("roast").getCcTime());

        // REPLACE takes the row back to the listed columns only
        helper.replaceTempGraph(graph("roast", "0,1,2", 90));
        // The REPLACE listed neither ccTime nor modeTimeCC, so the 90 and "01:00" passed in are
        // lost: they read back as 0 and null.
        GraphVO replaced = helper.searchGraph("roast");
        assertEquals("0,1,2", replaced.getxValue());
        assertEquals(0, replaced.getCcTime());
        assertNull(replaced.getModeTimeCC());

        // The three numbered replace calls store marks' timing columns. The update that follows
        // changes only the x values: its ccTime of 0 does not overwrite the stored 75.
        GraphVO marks = graph("roast", "ignored", 75);
        marks.setFstTime(120);
        marks.setScdTime(150);
        marks.setModeTimeFC("02:00");
        helper.replaceTempGraph1(marks);
        helper.replaceTempGraph2(marks);
        helper.replaceTempGraph3(marks);
        helper.updateTempGraph(graph("roast", "5,6", 0));
        GraphVO updated = helper.searchGraph("roast");
        assertEquals("5,6", updated.getxValue());
        assertEquals(75, updated.getCcTime());
        assertEquals(120, updated.getFstTime());
        assertEquals(150, updated.getScdTime());
        assertEquals("02:00", updated.getModeTimeFC());

        helper.insertGraph(graph("mytemptestName1000 now", "9", 1));
        // Two rows now exist, yet selectGraph lists one. Deleting "roast" later empties the list,
        // so the listed row is "roast" and the row with this special name is left out.
        assertEquals(1, helper.selectGraph().size());
        // searchGraph does not find the special name (its graph name reads back null), but
        // getMachineCnt does and returns its x values.
        assertNull(helper.searchGraph("mytemptestName1000 now").getGraphName());
        assertEquals("9", helper.getMachineCnt("mytemptestName1000 now").getxValue());

        helper.deleteGraph("roast");
        assertTrue(helper.selectGraph().isEmpty());
    }

    @Test
    public void builtInQrProfilesAreSeededAndFoundByIndexName() {
        // No profile is inserted in this test, so the QR profiles are already in the database when
        // it opens; they are looked up by index name.
        QrProfileInfoVO colombia = helper.getQrProfile("COLOMBIA SUPREMO");
        assertEquals("COLOMBIA SUPREMO", colombia.getProfileName());
        // The memo and pValue come from string resources, so the test compares them through the
        // context.
        assertEquals(context.getString(R.string.tv), colombia.getMemo());
        assertEquals(context.getString(R.string.tv_one), colombia.getpValue());
        assertEquals(165, colombia.getPh1_temp());
        assertEquals(30, colombia.getHd4_time());
        assertEquals(193, colombia.getRp6_temp());
        assertEquals(50, colombia.getHd6_time());

        assertEquals(context.getString(R.string.memo_h), helper.getQrProfile("KENYA AA TOP LOT 420").getMemo());
        // An unknown index name returns an empty VO rather than null.
        assertNull(helper.getQrProfile("UNKNOWN").getIndexName());
    }

    @Test
    public void backupAndRestoreTimesKeepEachOther() {
        // Before anything is set, both times read back as the string "null".
        assertEquals("null", helper.getBackUpTime());
        assertEquals("null", helper.getRestoreTime());

        // Each setter also takes the other time, and passing its current value keeps it. Setting
        // one time therefore never clears the other.
        helper.setBackUpTime("2024-01-01 10:00:00", helper.getRestoreTime());
        assertEquals("2024-01-01 10:00:00", helper.getBackUpTime());
        helper.setRestoreTime("2024-02-02 11:00:00", helper.getBackUpTime());
        assertEquals("2024-02-02 11:00:00", helper.getRestoreTime());
        assertEquals("2024-01-01 10:00:00", helper.getBackUpTime());
        helper.setBackUpTime("2024-03-03 12:00:00", helper.getRestoreTime());
        // Setting the backup time again leaves the earlier restore time in place.
        assertEquals("2024-02-02 11:00:00", helper.getRestoreTime());
    }

    @Test
    public void overwriteByNameReplacesTheValuesOfEveryProfileWithThatName() {
        helper.insert(TestData.profile("vk1", "Same", 100));
        helper.insert(TestData.profile("vk2", "Same", 100));
        helper.insert(TestData.profile("vk3", "Other", 100));
        assertTrue(helper.sameNameCf("Same"));
        assertFalse(helper.sameNameCf("Missing"));

        // The incoming profile differs in virKey, numbers (base 500) and newProfile; only its name
        // matches the stored rows.
        ProfileInfoVO incoming = TestData.profile("new", "Same", 500);
        incoming.setNewProfile(1);
        helper.updateProfileOverwrite(incoming);

        // Both "Same" rows take 500 through 525 and newProfile 1, while "Other" keeps 100 through
        // 125 and 0. Every row keeps its own "vk" key, so the overwrite changes values but not
        // virKey.
        for (ProfileInfoVO vo : helper.select()) {
            boolean same = vo.getProfileName().equals("Same");
            assertEquals(same ? 500 : 100, vo.getPh1_temp());
            assertEquals(same ? 525 : 125, vo.getHd6_hp());
            assertEquals(same ? 1 : 0, vo.getNewProfile());
            assertTrue(vo.getVirKey().startsWith("vk"));
        }
    }
}
