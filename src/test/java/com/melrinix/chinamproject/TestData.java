/*
 * Builds fixtures shared by the database and HTTP tests. One is a ProfileInfoVO whose 26 numeric
 * settings run first, first+1, up to first+25. The other is the four string parameters of a web
 * upload, which carry the same 26 numbers. Because every number is distinct, a test can tell which
 * column a value landed in; with first = 100, ph1_temp is 100, hd1_temp is 104 and hd6_hp is 125.
 */
package com.melrinix.chinamproject;

import com.melrinix.chinamproject.vo.ProfileInfoVO;

import java.net.URLEncoder;

/**
 * Profiles for the tests: every value differs, counting up from the first one.
 */
public final class TestData {

    public static ProfileInfoVO profile(String virKey, String name, int first) {
        ProfileInfoVO vo = new ProfileInfoVO();
        vo.setVirKey(virKey);
        vo.setProfileName(name);
        vo.setMemo("memo of " + name);
        vo.setTime("2024-01-01 10:00:00");
        vo.setUserId("kim");
        vo.setNation("ko");
        // The two ph1 fields take offsets 0 and 1; each following temp/hp pair takes the next two
        // offsets, up to 25.
        vo.setPh1_temp(first);
        vo.setPh1_heat(first + 1);
        vo.setRp1_temp(first + 2);
        vo.setRp1_hp(first + 3);
        vo.setHd1_temp(first + 4);
        vo.setHd1_hp(first + 5);
        vo.setRp2_temp(first + 6);
        vo.setRp2_hp(first + 7);
        vo.setHd2_temp(first + 8);
        vo.setHd2_hp(first + 9);
        vo.setRp3_temp(first + 10);
        vo.setRp3_hp(first + 11);
        vo.setHd3_temp(first + 12);
        vo.setHd3_hp(first + 13);
        vo.setRp4_temp(first + 14);
        vo.setRp4_hp(first + 15);
        vo.setHd4_temp(first + 16);
        vo.setHd4_hp(first + 17);
        vo.setRp5_temp(first + 18);
        vo.setRp5_hp(first + 19);
        vo.setHd5_temp(first + 20);
        vo.setHd5_hp(first + 21);
        vo.setRp6_temp(first + 22);
        vo.setRp6_hp(first + 23);
        vo.setHd6_temp(first + 24);
        vo.setHd6_hp(first + 25);
        return vo;
    }

    // A web upload's four parameters as the app builds them: spaces as "_", each field encoded.
    public static String[] upload(String userId, String name, int download, int money, int first) throws Exception {
        // The 26 numbers are joined by "@" with no leading separator, so first = 100 gives
        // "100@101@...@125".
        StringBuilder values = new StringBuilder();
        for (int i = 0; i < 26; i++) {
            values.append(i == 0 ? "" : "@").append(first + i);
        }
        // In order: the user id with a fixed timestamp, then the profile record (virKey from the
        // underscored name, nation, download, money, user id, encoded name and the same
        // timestamp), then the encoded memo, then the number list.
        return new String[]{userId + "@2024-05-06_07:08:09",
                "vk-" + name.replace(" ", "_") + "@ko@" + download + "@" + money + "@" + userId + "@"
                        + URLEncoder.encode(name.replace(" ", "_"), "utf-8") + "@2024-05-06_07:08:09",
                URLEncoder.encode(("memo of " + name).replace(" ", "_"), "utf-8"), values.toString()};
    }
}
