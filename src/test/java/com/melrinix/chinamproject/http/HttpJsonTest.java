/*
 * Drives HttpJson against a local BippServer that TestServer starts before each test. The system
 * HTTP proxy points at that server, so every request reaches it. The tests cover the account
 * lifecycle, profile upload, listing, sorting and search, comments, backup and restore, the
 * version check and transfer info. Each HttpJson is built with the name of its call. Results are
 * reply strings such as "yes", "no" or "success", or lists of value objects. Uploads come from
 * TestData.upload, so the numbers that come back follow the base given.
 */
package com.melrinix.chinamproject.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bipp.BippServer;

import com.melrinix.chinamproject.TestData;
import com.melrinix.chinamproject.TestServer;
import com.melrinix.chinamproject.vo.CommentVO;
import com.melrinix.chinamproject.vo.ProfileInfoVO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HttpJsonTest {

    private BippServer server;

    @Before
    public void startServer() throws Exception {
        // Version "1" is what makes getVerSion answer "yes" in the version test.
        server = TestServer.start("1");
    }

    /**
     * Spreads the four parameters built by TestData.upload into the call.
     */
    private static String webUpload(String[] p) {
        return new HttpJson("webUpload").webUpload(p[0], p[1], p[2], p[3]);
    }

    private static List<String> names(List<ProfileInfoVO> list) {
        List<String> names = new ArrayList<>();
        for (ProfileInfoVO vo : list) {
            names.add(vo.getProfileName());
        }
        return names;
    }

    @Test
    public void accountsRegisterLoginChangePasswordAndUnregister() {
        // A new id gives "0" and a taken id gives "1", even with a different password.
        assertEquals("0", new HttpJson("registerId").registerId("kim", "pw1", "kim@mail.example"));
        assertEquals("1", new HttpJson("registerId").registerId("kim", "other", "kim@mail.example"));

        assertEquals("yes", new HttpJson("login").getLogin("kim", "pw1"));
        assertEquals("no", new HttpJson("login").getLogin("kim", "wrong"));
        assertEquals("no", new HttpJson("login").getLogin("lee", "pw1"));

        // Changing the password needs only the id and the new one; afterwards the old password
        // fails to log in. An unknown id answers "no".
        assertEquals("yes", new HttpJson("changePw").chagePw("kim", "pw2"));
        assertEquals("no", new HttpJson("login").getLogin("kim", "pw1"));
        assertEquals("yes", new HttpJson("login").getLogin("kim", "pw2"));
        assertEquals("no", new HttpJson("changePw").chagePw("lee", "pw2"));

        // Unregistering removes the account, so the login fails and a second unregister answers
        // "no".
        assertEquals("yes", new HttpJson("unRegister").unRegister("kim", "en"));
        assertEquals("no", new HttpJson("login").getLogin("kim", "pw2"));
        assertEquals("no", new HttpJson("unRegister").unRegister("kim", "en"));

        // No logged request URL may contain "pw", so the passwords pw1 and pw2 must never be sent
        // in a URL.
        for (String url : server.requestLog()) {
            assertFalse(url, url.contains("pw"));
        }
    }

    @Test
    public void uploadListSortSearchAndDownloadCount() throws Exception {
        assertEquals("success", webUpload(TestData.upload("kim", "Kenya AA", 0, 0, 100)));
        assertEquals("success", webUpload(TestData.upload("lee", "Paid Blend", 0, 3, 200)));
        assertEquals("success", webUpload(TestData.upload("admin", "House Blend", 0, 0, 300)));
        // The same user and name a second time gives "exist", but the next line shows another user
        // may reuse the name.
        assertEquals("exist", webUpload(TestData.upload("kim", "Kenya AA", 0, 0, 400)));
        assertEquals("success", webUpload(TestData.upload("lee", "Kenya AA", 0, 0, 500)));
        String[] malformed = TestData.upload("kim", "Broken", 0, 0, 1);
        // A number list of two values instead of 26 makes the upload "fail".
        assertEquals("fail", new HttpJson("webUpload").webUpload(malformed[0], malformed[1], malformed[2], "1@2"));

        List<ProfileInfoVO> all = new HttpJson("getProfileList").getProfileList("en");
        // The list comes back in reverse upload order, and the rejected uploads are absent. The
        // last entry is therefore the first upload, at base 100.
        assertEquals(List.of("Kenya AA", "House Blend", "Paid Blend", "Kenya AA"), names(all));
        ProfileInfoVO kim = all.get(3);
        assertEquals("kim", kim.getUserId());
        assertEquals("memo of Kenya AA", kim.getMemo());
        // The underscore in the sent timestamp comes back as a space. Base 100 gives ph1 100, hd1
        // 104 and hd6 125.
        assertEquals("2024-05-06 07:08:09", kim.getTime());
        assertEquals(100, kim.getPh1_temp());
        assertEquals(104, kim.getHd1_temp());
        assertEquals(125, kim.getHd6_hp());

        // Each call adds a download, so Paid Blend reaches 2. A name and user pair that was never
        // uploaded answers "no".
        assertEquals("yes", new HttpJson("downUpdate").downUpdate("Paid Blend", "lee", "en"));
        assertEquals("yes", new HttpJson("downUpdate").downUpdate("Paid Blend", "lee", "en"));
        assertEquals("yes", new HttpJson("downUpdate").downUpdate("Kenya AA", "kim", "en"));
        assertEquals("no", new HttpJson("downUpdate").downUpdate("Kenya AA", "admin", "en"));

        // The expectations fix each mode. 1 matches the plain list. 2 sorts by downloads, with 2
        // before 1. 3 keeps the paid profile (money 3), and 4 the three with money 0. 5 keeps the
        // named user's uploads, and 6 the admin's.
        HttpJson sort = new HttpJson("getProfileListSort");
        assertEquals(names(all), names(sort.getProfileListSort(1)));
        List<ProfileInfoVO> top = sort.getProfileListSort(2);
        assertEquals(List.of("Paid Blend", "Kenya AA"), names(top).subList(0, 2));
        assertEquals(2, top.get(0).getDownload());
        assertEquals("kim", top.get(1).getUserId());
        assertEquals(List.of("Paid Blend"), names(sort.getProfileListSort(3)));
        assertEquals(List.of("Kenya AA", "House Blend", "Kenya AA"), names(sort.getProfileListSort(4)));
        assertEquals(List.of("Kenya AA", "Paid Blend"), names(sort.getProfileListSort(5, "lee")));
        assertEquals(List.of("House Blend"), names(sort.getProfileListSort(6)));

        // The search text keeps its leading space and still matches both Blend names.
        assertEquals(List.of("House Blend", "Paid Blend"),
                names(new HttpJson("getProfileListSearch").getProfileListSearch(" Blend")));
    }

    @Test
    public void commentsAreWrittenReadBackAndDeletedWithTheProfile() throws Exception {
        webUpload(TestData.upload("kim", "Kenya AA", 0, 0, 100));

        // A comment addresses a profile by owner and underscored name; naming the wrong owner
        // answers "no".
        assertEquals("yes", new HttpJson("writeComment").writeComment("kim", "Kenya_AA", "very_good roast", "lee"));
        assertEquals("yes", new HttpJson("writeComment").writeComment("kim", "Kenya_AA", "second", "park"));
        assertEquals("no", new HttpJson("writeComment").writeComment("lee", "Kenya_AA", "lost", "park"));

        List<CommentVO> comments = new HttpJson("newGetWebProfileComment").getProfileComment("Kenya_AA", "kim");
        assertEquals(2, comments.size());
        assertEquals("lee", comments.get(0).getWriter());
        // Underscores in the comment come back as spaces, and comments are read in the order they
        // were written.
        assertEquals("very good roast", comments.get(0).getComment());
        assertEquals("park", comments.get(1).getWriter());

        // Only the owner may delete. Deleting also drops the comments, so the re-uploaded profile
        // shows none.
        assertEquals("no", new HttpJson("deleteWebProfileEn").deleteWebProfile("lee", "Kenya_AA"));
        assertEquals("yes", new HttpJson("deleteWebProfileEn").deleteWebProfile("kim", "Kenya_AA"));
        assertTrue(new HttpJson("getProfileList").getProfileList("en").isEmpty());
        webUpload(TestData.upload("kim", "Kenya AA", 0, 0, 100));
        assertTrue(new HttpJson("newGetWebProfileComment").getProfileComment("Kenya_AA", "kim").isEmpty());
    }

    @Test
    public void backupRestoreAndDeleteBackup() throws Exception {
        String[] first = TestData.upload("lee", "Kenya AA", 4, 1, 100);
        String[] second = TestData.upload("lee", "House Blend", 0, 0, 200);
        // A backup takes an owner-and-timestamp key plus the last three upload parameters.
        // Repeated calls add profiles, and a one-value number list answers "no".
        assertEquals("yes", new HttpJson("newSetBackUp").setBackUp("kim@2024-06-01_10:11:12", first[1], first[2], first[3]));
        assertEquals("yes", new HttpJson("newSetBackUp").setBackUp("kim@2024-06-01_10:11:12", second[1], second[2], second[3]));
        assertEquals("no", new HttpJson("newSetBackUp").setBackUp("kim@2024-06-01_10:11:12", second[1], second[2], "1"));

        // Restore by account returns the backed-up profiles in order, with virKey, uploader, memo,
        // download and money as uploaded, and newProfile set to 1.
        List<ProfileInfoVO> restored = new HttpJson("newRestore").getRestore("kim");
        assertEquals(List.of("Kenya AA", "House Blend"), names(restored));
        ProfileInfoVO vo = restored.get(0);
        assertEquals("vk-Kenya_AA", vo.getVirKey());
        assertEquals("lee", vo.getUserId());
        assertEquals("memo of Kenya AA", vo.getMemo());
        assertEquals(4, vo.getDownload());
        assertEquals(1, vo.getMoney());
        assertEquals(1, vo.getNewProfile());
        assertEquals(100, vo.getPh1_temp());
        assertEquals(125, vo.getHd6_hp());

        // An account with no backup gets a single entry whose virKey is "error".
        List<ProfileInfoVO> none = new HttpJson("newRestore").getRestore("lee");
        assertEquals(1, none.size());
        assertEquals("error", none.get(0).getVirKey());

        assertEquals("yes", new HttpJson("deleteBackUp").deleteBackUp("kim"));
        assertEquals("error", new HttpJson("newRestore").getRestore("kim").get(0).getVirKey());
    }

    @Test
    public void versionAndTransferInfo() throws Exception {
        assertEquals("yes", new HttpJson("getVersion").getVerSion("getVersion"));
        // Starting a second server repoints the proxy at its port; with version "2", the same
        // check now answers "no".
        TestServer.start("2");
        assertEquals("no", new HttpJson("getVersion").getVerSion("getVersion"));

        assertEquals("success", new HttpJson("getTransInfo").getTransInfo("AA:BB", "1", "Kenya_AA", "3", "kim"));
        // An empty device address answers "error".
        assertEquals("error", new HttpJson("getTransInfo").getTransInfo("", "1", "Kenya_AA", "3", "kim"));
    }
}
