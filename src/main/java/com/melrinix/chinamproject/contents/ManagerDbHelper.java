/*
 * Stores the app's profiles, device-side profiles, graph curves, preset profiles and a few one-row
 * settings in a local SQLite file, and maps rows to and from ProfileInfoVO, GraphVO and
 * QrProfileInfoVO. A caller builds it with a Context and then calls open(). open() creates the
 * schema through the inner SQLiteOpenHelper when the file is new, then writes the presets if their
 * marker row is missing. Every other method runs straight against the static mDB handle, so all
 * instances share one connection. Reads copy each cursor row into a fresh value object and close
 * the cursor before returning. Writes turn each value into placeholder text through bindArgs.
 */
package com.melrinix.chinamproject.contents;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.melrinix.chinamproject.R;
import com.melrinix.chinamproject.vo.GraphVO;
import com.melrinix.chinamproject.vo.ProfileInfoVO;
import com.melrinix.chinamproject.vo.QrProfileInfoVO;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("DefaultLocale")
public class ManagerDbHelper {

	/**
	 * Passed to SQLiteOpenHelper in open(). The file is created in the app's database directory
	 * the first time getWritableDatabase() runs.
	 */
	private static final String DATABASE_NAME = "profile.db";

	/**
	 * SQLiteOpenHelper compares this with the version stored in the file. A new file runs onCreate
	 * and records this number. A file with a lower stored number goes to onUpgrade instead.
	 */
	private static final int DATABASE_VERSION = 7;

	/**
	 * Static, so every ManagerDbHelper shares it. Each open() overwrites it with the newest
	 * connection. Every query method reads it, so open() must have run on some instance before any
	 * of them. close() on any instance closes it for all.
	 */
	public static SQLiteDatabase mDB;

	/**
	 * Rebuilt on each open() and used only there to hand out the writable database.
	 */
	private DatabaseHelper mDBHelper;

	/**
	 * Set by the constructor. open() needs it for the helper, and insertTempDbQr reads the memo
	 * and pValue texts from its resources, so the seeded texts follow the locale active when
	 * seeding runs.
	 */
	private Context mCtx = null;

	/**
	 * rawQuery and execSQL take the bound values as strings, so each value becomes its
	 * String.valueOf text. An int 90 becomes "90", and SQLite stores that as integer 90 in the
	 * integer columns through type affinity. A null value becomes the four-letter text "null", not
	 * SQL NULL.
	 */
	private static String[] bindArgs(Object... values) {
		String[] args = new String[values.length];
		for (int i = 0; i < values.length; i++) {
			args[i] = String.valueOf(values[i]);
		}
		return args;
	}

	// SELECT 값 가져오기
	public List<ProfileInfoVO> select() {

		// Returns every tbl_profileInfo row as a new ProfileInfoVO. An empty table gives an empty
		// list, not null.
		List<ProfileInfoVO> profileList = new ArrayList<>();
		// star holds 0 or 1 as written by setStarGray and setStarRed, so descending order lists
		// starred rows first. SQL does not fix the order among rows with equal star.
		String query = "SELECT * FROM tbl_profileInfo ORDER BY star DESC";
		// No bound arguments, so null is passed for the selection args.
		Cursor c = mDB.rawQuery(query, null);

		// The cursor starts before the first row, so moveToNext visits each row once and ends at
		// once on an empty result.
		while (c.moveToNext()) {
			ProfileInfoVO vo = new ProfileInfoVO();

			// Columns are found by name, so their order in the onCreate statement does not matter.
			// A name absent from the table would give index -1, and the getter would then throw.
			vo.setVirKey(c.getString(c.getColumnIndex("virKey")));
			vo.setProfileName(c.getString(c.getColumnIndex("profileName")));
			vo.setMemo(c.getString(c.getColumnIndex("memo")));
			vo.setTime(c.getString(c.getColumnIndex("m_time")));
			vo.setUserId(c.getString(c.getColumnIndex("userId")));
			vo.setNation(c.getString(c.getColumnIndex("nation")));
			// Integer columns default to 0 in onCreate, so rows written without these values read
			// back as 0.
			vo.setDownload(c.getInt(c.getColumnIndex("download")));
			vo.setMoney(c.getInt(c.getColumnIndex("money")));
			vo.setStar(c.getInt(c.getColumnIndex("star")));
			vo.setNewProfile(c.getInt(c.getColumnIndex("newProfile")));
			vo.setPh1_temp(c.getInt(c.getColumnIndex("ph01_temp")));
			// The ph01_hp column feeds setPh1_heat, the one hp value whose setter is not named
			// _hp. insert and the update methods read it back through getPh1_heat.
			vo.setPh1_heat(c.getInt(c.getColumnIndex("ph01_hp")));
			vo.setRp1_temp(c.getInt(c.getColumnIndex("rp01_temp")));
			vo.setRp1_hp(c.getInt(c.getColumnIndex("rp01_hp")));
			vo.setHd1_temp(c.getInt(c.getColumnIndex("hd01_temp")));
			vo.setHd1_hp(c.getInt(c.getColumnIndex("hd01_hp")));
			vo.setRp2_temp(c.getInt(c.getColumnIndex("rp02_temp")));
			vo.setRp2_hp(c.getInt(c.getColumnIndex("rp02_hp")));
			vo.setHd2_temp(c.getInt(c.getColumnIndex("hd02_temp")));
			vo.setHd2_hp(c.getInt(c.getColumnIndex("hd02_hp")));
			vo.setRp3_temp(c.getInt(c.getColumnIndex("rp03_temp")));
			vo.setRp3_hp(c.getInt(c.getColumnIndex("rp03_hp")));
			vo.setHd3_temp(c.getInt(c.getColumnIndex("hd03_temp")));
			vo.setHd3_hp(c.getInt(c.getColumnIndex("hd03_hp")));
			vo.setRp4_temp(c.getInt(c.getColumnIndex("rp04_temp")));
			vo.setRp4_hp(c.getInt(c.getColumnIndex("rp04_hp")));
			vo.setHd4_temp(c.getInt(c.getColumnIndex("hd04_temp")));
			vo.setHd4_hp(c.getInt(c.getColumnIndex("hd04_hp")));
			vo.setRp5_temp(c.getInt(c.getColumnIndex("rp05_temp")));
			vo.setRp5_hp(c.getInt(c.getColumnIndex("rp05_hp")));
			vo.setHd5_temp(c.getInt(c.getColumnIndex("hd05_temp")));
			vo.setHd5_hp(c.getInt(c.getColumnIndex("hd05_hp")));
			vo.setRp6_temp(c.getInt(c.getColumnIndex("rp06_temp")));
			vo.setRp6_hp(c.getInt(c.getColumnIndex("rp06_hp")));
			vo.setHd6_temp(c.getInt(c.getColumnIndex("hd06_temp")));
			vo.setHd6_hp(c.getInt(c.getColumnIndex("hd06_hp")));
			profileList.add(vo);
		}
		// Closed after the loop so the cursor window is released before the list goes back to the
		// caller.
		c.close();


		return profileList;
	}

	// profile검색
	public List<ProfileInfoVO> selectSearch(String searchValue) {

		// Same column mapping as select, but only rows whose name contains the search text, and
		// with no ORDER BY.
		List<ProfileInfoVO> profileList = new ArrayList<>();
		String query = "SELECT * FROM tbl_profileInfo WHERE profileName LIKE ?";
		// The pattern is built in Java and bound as one argument, so "ab" becomes "%ab%". A % or _
		// in the text still acts as a LIKE wildcard, and SQLite's LIKE ignores ASCII case. An
		// empty text gives "%%", which matches every non-null name. A null text becomes "%null%".
		Cursor c = mDB.rawQuery(query, new String[]{"%" + searchValue + "%"});

		while (c.moveToNext()) {
			ProfileInfoVO vo = new ProfileInfoVO();

			vo.setVirKey(c.getString(c.getColumnIndex("virKey")));
			vo.setProfileName(c.getString(c.getColumnIndex("profileName")));
			vo.setMemo(c.getString(c.getColumnIndex("memo")));
			vo.setTime(c.getString(c.getColumnIndex("m_time")));
			vo.setUserId(c.getString(c.getColumnIndex("userId")));
			vo.setNation(c.getString(c.getColumnIndex("nation")));
			vo.setDownload(c.getInt(c.getColumnIndex("download")));
			vo.setMoney(c.getInt(c.getColumnIndex("money")));
			vo.setStar(c.getInt(c.getColumnIndex("star")));
			vo.setNewProfile(c.getInt(c.getColumnIndex("newProfile")));
			vo.setPh1_temp(c.getInt(c.getColumnIndex("ph01_temp")));
			vo.setPh1_heat(c.getInt(c.getColumnIndex("ph01_hp")));
			vo.setRp1_temp(c.getInt(c.getColumnIndex("rp01_temp")));
			vo.setRp1_hp(c.getInt(c.getColumnIndex("rp01_hp")));
			vo.setHd1_temp(c.getInt(c.getColumnIndex("hd01_temp")));
			vo.setHd1_hp(c.getInt(c.getColumnIndex("hd01_hp")));
			vo.setRp2_temp(c.getInt(c.getColumnIndex("rp02_temp")));
			vo.setRp2_hp(c.getInt(c.getColumnIndex("rp02_hp")));
			vo.setHd2_temp(c.getInt(c.getColumnIndex("hd02_temp")));
			vo.setHd2_hp(c.getInt(c.getColumnIndex("hd02_hp")));
			vo.setRp3_temp(c.getInt(c.getColumnIndex("rp03_temp")));
			vo.setRp3_hp(c.getInt(c.getColumnIndex("rp03_hp")));
			vo.setHd3_temp(c.getInt(c.getColumnIndex("hd03_temp")));
			vo.setHd3_hp(c.getInt(c.getColumnIndex("hd03_hp")));
			vo.setRp4_temp(c.getInt(c.getColumnIndex("rp04_temp")));
			vo.setRp4_hp(c.getInt(c.getColumnIndex("rp04_hp")));
			vo.setHd4_temp(c.getInt(c.getColumnIndex("hd04_temp")));
			vo.setHd4_hp(c.getInt(c.getColumnIndex("hd04_hp")));
			vo.setRp5_temp(c.getInt(c.getColumnIndex("rp05_temp")));
			vo.setRp5_hp(c.getInt(c.getColumnIndex("rp05_hp")));
			vo.setHd5_temp(c.getInt(c.getColumnIndex("hd05_temp")));
			vo.setHd5_hp(c.getInt(c.getColumnIndex("hd05_hp")));
			vo.setRp6_temp(c.getInt(c.getColumnIndex("rp06_temp")));
			vo.setRp6_hp(c.getInt(c.getColumnIndex("rp06_hp")));
			vo.setHd6_temp(c.getInt(c.getColumnIndex("hd06_temp")));
			vo.setHd6_hp(c.getInt(c.getColumnIndex("hd06_hp")));

			profileList.add(vo);
		}
		c.close();

		return profileList;
	}

	// 기계 프로파일 리스트 가져오기
	public List<ProfileInfoVO> selectMachineListProfile(String address) {

		// Reads the device-side profiles stored under one address. The VO carries the address in
		// its virKey field, and insertMProfile and updateMProfile read it back from there as the
		// address.
		List<ProfileInfoVO> profileList = new ArrayList<>();
		// proNum is a varchar, so ASC sorts it as text: "10" comes before "2".
		String query = "SELECT * FROM tbl_profileInfo_m WHERE address=? ORDER BY proNum ASC;";
		// address is bound, so any characters in it are matched literally with no quoting issues.
		Cursor c = mDB.rawQuery(query, bindArgs(address));

		while (c.moveToNext()) {
			ProfileInfoVO vo = new ProfileInfoVO();

			// Only the device table has proNum, so only this method and searchMachineProfile fill
			// it.
			vo.setProNum(c.getString(c.getColumnIndex("proNum")));
			vo.setVirKey(c.getString(c.getColumnIndex("address")));
			vo.setProfileName(c.getString(c.getColumnIndex("profileName")));
			vo.setMemo(c.getString(c.getColumnIndex("memo")));
			vo.setPh1_temp(c.getInt(c.getColumnIndex("ph01_temp")));
			vo.setPh1_heat(c.getInt(c.getColumnIndex("ph01_hp")));
			vo.setRp1_temp(c.getInt(c.getColumnIndex("rp01_temp")));
			vo.setRp1_hp(c.getInt(c.getColumnIndex("rp01_hp")));
			vo.setHd1_temp(c.getInt(c.getColumnIndex("hd01_temp")));
			vo.setHd1_hp(c.getInt(c.getColumnIndex("hd01_hp")));
			vo.setRp2_temp(c.getInt(c.getColumnIndex("rp02_temp")));
			vo.setRp2_hp(c.getInt(c.getColumnIndex("rp02_hp")));
			vo.setHd2_temp(c.getInt(c.getColumnIndex("hd02_temp")));
			vo.setHd2_hp(c.getInt(c.getColumnIndex("hd02_hp")));
			vo.setRp3_temp(c.getInt(c.getColumnIndex("rp03_temp")));
			vo.setRp3_hp(c.getInt(c.getColumnIndex("rp03_hp")));
			vo.setHd3_temp(c.getInt(c.getColumnIndex("hd03_temp")));
			vo.setHd3_hp(c.getInt(c.getColumnIndex("hd03_hp")));
			vo.setRp4_temp(c.getInt(c.getColumnIndex("rp04_temp")));
			vo.setRp4_hp(c.getInt(c.getColumnIndex("rp04_hp")));
			vo.setHd4_temp(c.getInt(c.getColumnIndex("hd04_temp")));
			vo.setHd4_hp(c.getInt(c.getColumnIndex("hd04_hp")));
			vo.setRp5_temp(c.getInt(c.getColumnIndex("rp05_temp")));
			vo.setRp5_hp(c.getInt(c.getColumnIndex("rp05_hp")));
			vo.setHd5_temp(c.getInt(c.getColumnIndex("hd05_temp")));
			vo.setHd5_hp(c.getInt(c.getColumnIndex("hd05_hp")));
			vo.setRp6_temp(c.getInt(c.getColumnIndex("rp06_temp")));
			vo.setRp6_hp(c.getInt(c.getColumnIndex("rp06_hp")));
			vo.setHd6_temp(c.getInt(c.getColumnIndex("hd06_temp")));
			vo.setHd6_hp(c.getInt(c.getColumnIndex("hd06_hp")));
			profileList.add(vo);
		}
		c.close();

		return profileList;
	}

	// GRAPH 값 가져오기 그래프
	public List<GraphVO> selectGraph() {

		// Lists stored curves with their CC, FC, SC and eject point values. The modeTime columns
		// are not read here, so those fields keep GraphVO's initial values.
		List<GraphVO> graphList = new ArrayList<>();
		// Rows whose graphName starts with mytemptestName1000 are left out. searchGraph applies
		// the same filter; getMachineCnt and getMachineCnt2 do not.
		String query = "SELECT * FROM tbl_graph WHERE graphName NOT LIKE 'mytemptestName1000%' ORDER BY graphName ASC";
		Cursor c = mDB.rawQuery(query, null);

		while (c.moveToNext()) {

			// A new VO per row, so list entries never share state.
			GraphVO vo = new GraphVO();

			vo.setGraphName(c.getString(c.getColumnIndex("graphName")));
			// The four series are text columns read back as whole strings; nothing here parses
			// them.
			vo.setxValue(c.getString(c.getColumnIndex("graphXValue")));
			vo.setDrumValue(c.getString(c.getColumnIndex("graphDrum")));
			vo.setBeanValue(c.getString(c.getColumnIndex("graphBean")));
			vo.setHeatValue(c.getString(c.getColumnIndex("graphHeat")));
			vo.setColorC(c.getInt(c.getColumnIndex("graphCC")));
			vo.setCcTime(c.getInt(c.getColumnIndex("graphCCTime")));
			vo.setCcBean(c.getInt(c.getColumnIndex("graphCCBean")));
			vo.setCcDrum(c.getInt(c.getColumnIndex("graphCCDrum")));
			vo.setCcHeat(c.getInt(c.getColumnIndex("graphCCHeat")));
			vo.setFirstC(c.getInt(c.getColumnIndex("graphFC")));
			vo.setFstTime(c.getInt(c.getColumnIndex("graphFCTime")));
			vo.setFstBean(c.getInt(c.getColumnIndex("graphFCBean")));
			vo.setFstDrum(c.getInt(c.getColumnIndex("graphFCDrum")));
			vo.setFstHeat(c.getInt(c.getColumnIndex("graphFCHeat")));
			vo.setSecondC(c.getInt(c.getColumnIndex("graphSC")));
			vo.setScdTime(c.getInt(c.getColumnIndex("graphSCTime")));
			vo.setScdBean(c.getInt(c.getColumnIndex("graphSCBean")));
			vo.setScdDrum(c.getInt(c.getColumnIndex("graphSCDrum")));
			vo.setScdHeat(c.getInt(c.getColumnIndex("graphSCHeat")));
			vo.setEjectTime(c.getInt(c.getColumnIndex("graphEJTime")));
			vo.setEjectBean(c.getInt(c.getColumnIndex("graphEJBean")));
			vo.setEjectDrum(c.getInt(c.getColumnIndex("graphEJDrum")));
			vo.setEjectHeat(c.getInt(c.getColumnIndex("graphEJHeat")));

			graphList.add(vo);
		}
		c.close();

		return graphList;
	}


	// INSERT 값 넣기
	public void insert(ProfileInfoVO vo) {

		// A plain INSERT keyed on virKey. A second row with an existing virKey breaks the primary
		// key, and execSQL throws SQLException. star is not listed, so new rows start at its
		// default 0. The 35 columns, 35 placeholders and 35 bindArgs values line up by position,
		// so a new column goes into the same slot in all three.
		mDB.execSQL("INSERT INTO tbl_profileInfo(virKey,nation,download,money," +
				"newProfile,userId,profileName,memo,m_time,ph01_temp,ph01_hp," +
				"rp01_temp,rp01_hp,hd01_temp,hd01_hp,rp02_temp,rp02_hp,hd02_temp,hd02_hp," +
				"rp03_temp,rp03_hp,hd03_temp,hd03_hp,rp04_temp,rp04_hp,hd04_temp,hd04_hp," +
				"rp05_temp,rp05_hp,hd05_temp,hd05_hp,rp06_temp,rp06_hp,hd06_temp,hd06_hp) " +
				"VALUES(?,?,?,?," +
				"?,?,?,?,?," +
				"?,?,?,?,?," +
				"?,?,?,?,?," +
				"?,?,?,?,?," +
				"?,?,?,?,?," +
				"?,?,?,?,?," +
				"?);",
				bindArgs(vo.getVirKey(), vo.getNation(), vo.getDownload(), vo.getMoney(),
						vo.getNewProfile(), vo.getUserId(), vo.getProfileName(), vo.getMemo(), vo.getTime(),
						vo.getPh1_temp(), vo.getPh1_heat(), vo.getRp1_temp(), vo.getRp1_hp(), vo.getHd1_temp(),
						vo.getHd1_hp(), vo.getRp2_temp(), vo.getRp2_hp(), vo.getHd2_temp(), vo.getHd2_hp(),
						vo.getRp3_temp(), vo.getRp3_hp(), vo.getHd3_temp(), vo.getHd3_hp(), vo.getRp4_temp(),
						vo.getRp4_hp(), vo.getHd4_temp(), vo.getHd4_hp(), vo.getRp5_temp(), vo.getRp5_hp(),
						vo.getHd5_temp(), vo.getHd5_hp(), vo.getRp6_temp(), vo.getRp6_hp(), vo.getHd6_temp(),
						vo.getHd6_hp()));
	}

	// INSERT 값 넣기
	public void insertMProfile(ProfileInfoVO vo) {

		// REPLACE on the (address, proNum) key deletes any row with the same pair and inserts a
		// new one. Columns not listed here, such as nation, star and newProfile, therefore go back
		// to their defaults instead of keeping old values. The VO's virKey is written as address.
		// The 30 columns, 30 placeholders and 30 values match by position.
		mDB.execSQL("REPLACE INTO tbl_profileInfo_m(proNum,address,profileName,memo,ph01_temp,ph01_hp,rp01_temp,rp01_hp,hd01_temp," +
				"hd01_hp,rp02_temp,rp02_hp,hd02_temp,hd02_hp,rp03_temp,rp03_hp,hd03_temp,hd03_hp,rp04_temp,rp04_hp,hd04_temp,hd04_hp," +
				"rp05_temp,rp05_hp,hd05_temp,hd05_hp,rp06_temp,rp06_hp,hd06_temp,hd06_hp) " +
				"VALUES(?,?,?,?," +
				"?,?,?,?,?," +
				"?,?,?,?,?," +
				"?,?,?,?,?," +
				"?,?,?,?,?," +
				"?,?,?,?,?," +
				"?);",
				bindArgs(vo.getProNum(), vo.getVirKey(), vo.getProfileName(), vo.getMemo(),
						vo.getPh1_temp(), vo.getPh1_heat(), vo.getRp1_temp(), vo.getRp1_hp(), vo.getHd1_temp(),
						vo.getHd1_hp(), vo.getRp2_temp(), vo.getRp2_hp(), vo.getHd2_temp(), vo.getHd2_hp(),
						vo.getRp3_temp(), vo.getRp3_hp(), vo.getHd3_temp(), vo.getHd3_hp(), vo.getRp4_temp(),
						vo.getRp4_hp(), vo.getHd4_temp(), vo.getHd4_hp(), vo.getRp5_temp(), vo.getRp5_hp(),
						vo.getHd5_temp(), vo.getHd5_hp(), vo.getRp6_temp(), vo.getRp6_hp(), vo.getHd6_temp(),
						vo.getHd6_hp()));
	}

	// 그래프  REPLACE
	public void replaceTempGraph(GraphVO vo) {

		// REPLACE keyed on graphName writes only the name, the four series and graphEJTime. Every
		// other column of an existing row, including the CC, FC and SC values and the modeTime
		// texts, falls back to its default or NULL. So call this before replaceTempGraph1, 2 or 3:
		// running it afterwards wipes what they set.
		mDB.execSQL("REPLACE INTO tbl_graph(graphName,graphXValue,graphDrum,graphBean,graphHeat,graphEJTime)  " +
				"VALUES(?,?,?,?," +
				"?,?);",
				bindArgs(vo.getGraphName(), vo.getxValue(), vo.getDrumValue(), vo.getBeanValue(),
						vo.getHeatValue(), vo.getEjectTime()));
	}

	// 그래프  UPDATE
	public void updateTempGraph(GraphVO vo) {

		// Writes the same five values as replaceTempGraph, but in place, so the marker and
		// modeTime columns keep their values. When no row has the name, nothing changes and no
		// error is raised.
		mDB.execSQL("UPDATE tbl_graph SET graphXValue=?, graphDrum=? , " +
				"graphBean=?, graphHeat=?, graphEJTime=? " +
				"WHERE graphName=?;",
				bindArgs(vo.getxValue(), vo.getDrumValue(),
						vo.getBeanValue(), vo.getHeatValue(), vo.getEjectTime(),
						vo.getGraphName()));
	}
	// 그래프  UPDATE
	public void replaceTempGraph1(GraphVO vo) {
		// Despite its name this is an UPDATE. It fills the CC time mode and CC point values of an
		// existing row, and does nothing if the name has no row yet. graphCC itself keeps its
		// stored value.
		mDB.execSQL("UPDATE tbl_graph SET modeTimeCC=?, graphCCTime=? , " +
				"graphCCBean=? , graphCCDrum=?, graphCCHeat=? " +
				"WHERE graphName=?;",
				bindArgs(vo.getModeTimeCC(), vo.getCcTime(),
						vo.getCcBean(), vo.getCcDrum(), vo.getCcHeat(),
						vo.getGraphName()));
	}

	// 그래프  UPDATE
	public void replaceTempGraph2(GraphVO vo) {
		// Same pattern for the FC columns: a missing row means no change, and graphFC is not
		// touched.
		mDB.execSQL("UPDATE tbl_graph SET modeTimeFC=?, graphFCTime=?, " +
				"graphFCBean=? " +
				" , graphFCDrum=?, graphFCHeat=? " +
				"WHERE graphName=?;",
				bindArgs(vo.getModeTimeFC(), vo.getFstTime(),
						vo.getFstBean(),
						vo.getFstDrum(), vo.getFstHeat(),
						vo.getGraphName()));
	}

	// 그래프  UPDATE
	public void replaceTempGraph3(GraphVO vo) {
		// Same pattern for the SC columns: a missing row means no change, and graphSC is not
		// touched.
		mDB.execSQL("UPDATE tbl_graph SET modeTimeSC=?, graphSCTime=?, " +
				"graphSCBean=? " +
				" , graphSCDrum=?, graphSCHeat=? " +
				"WHERE graphName=?;",
				bindArgs(vo.getModeTimeSC(), vo.getScdTime(),
						vo.getScdBean(),
						vo.getScdDrum(), vo.getScdHeat(),
						vo.getGraphName()));
	}

	// 그래프 INSERT 값 넣기
	public void insertGraph(GraphVO vo) {

		// Writes a whole curve row in one statement. As a plain INSERT it throws SQLException when
		// the graphName already exists; getMachineCnt2 can check that first. The 28 columns, 28
		// placeholders and 28 values match by position, with the four modeTime texts last.
		mDB.execSQL("INSERT INTO tbl_graph(graphName,graphXValue,graphDrum,graphBean,graphHeat,graphCC,graphCCTime,graphCCBean,graphCCDrum,graphCCHeat,graphFC,graphFCTime,graphFCBean,graphFCDrum," +
				"graphFCHeat,graphSC,graphSCTime,graphSCBean,graphSCDrum,graphSCHeat,graphEJTime,graphEJBean,graphEJDrum,graphEJHeat,modeTimeCC,modeTimeFC,modeTimeSC,modeTimeEject)  " +
				"VALUES(?,?,?,?," +
				"?,?,?,?,?,?," +
				"?,?,?," +
				"?," +
				"?,?,?,?,?," +
				"?,?,?,?," +
				"?,"
				+ "?,"
				+ "?,"
				+ "?,"
				+ "?);",
				bindArgs(vo.getGraphName(), vo.getxValue(), vo.getDrumValue(), vo.getBeanValue(),
						vo.getHeatValue(), vo.getColorC(), vo.getCcTime(), vo.getCcBean(), vo.getCcDrum(), vo.getCcHeat(),
						vo.getFirstC(), vo.getFstTime(), vo.getFstBean(),
						vo.getFstDrum(),
						vo.getFstHeat(), vo.getSecondC(), vo.getScdTime(), vo.getScdBean(), vo.getScdDrum(),
						vo.getScdHeat(), vo.getEjectTime(), vo.getEjectBean(), vo.getEjectDrum(),
						vo.getEjectHeat(),
						vo.getModeTimeCC(),
						vo.getModeTimeFC(),
						vo.getModeTimeSC(),
						vo.getModeTimeEject()));
	}

	// 그래프 중복확인
	public boolean getMachineCnt2(String graphName) {
		// Stays false unless the query finds a row.
		boolean ckRe = false;

		String query = "SELECT * FROM tbl_graph WHERE graphName=?;";
		// Exact match on the key, so at most one row, and names with the mytemptestName1000 prefix
		// count too.
		Cursor c = mDB.rawQuery(query, bindArgs(graphName));

		// One step is enough to know a row exists. The cursor is closed on both branches before
		// returning.
		if (c.moveToNext()) {

			ckRe = true;
			c.close();

		} else {
			c.close();
		}

		return ckRe;
	}

	// PROFILE 값 가져오기
	public ProfileInfoVO searchProfile(String profileName) {
		// Starts with an empty VO, so a missing name returns a blank object, not null. userId,
		// download, money, star and newProfile are not read, so those fields keep the VO's initial
		// values.
		ProfileInfoVO vo = new ProfileInfoVO();

		// profileName has no unique constraint in tbl_profileInfo, so several rows can match.
		String query = "SELECT * FROM tbl_profileInfo WHERE profileName=?;";
		Cursor c = mDB.rawQuery(query, bindArgs(profileName));

		while (c.moveToNext()) {
			// A fresh VO per row, so with several matches the last row read is returned.
			vo = new ProfileInfoVO();

			vo.setVirKey(c.getString(c.getColumnIndex("virKey")));
			vo.setNation(c.getString(c.getColumnIndex("nation")));
			vo.setProfileName(c.getString(c.getColumnIndex("profileName")));
			vo.setMemo(c.getString(c.getColumnIndex("memo")));
			vo.setTime(c.getString(c.getColumnIndex("m_time")));
			vo.setPh1_temp(c.getInt(c.getColumnIndex("ph01_temp")));
			vo.setPh1_heat(c.getInt(c.getColumnIndex("ph01_hp")));
			vo.setRp1_temp(c.getInt(c.getColumnIndex("rp01_temp")));
			vo.setRp1_hp(c.getInt(c.getColumnIndex("rp01_hp")));
			vo.setHd1_temp(c.getInt(c.getColumnIndex("hd01_temp")));
			vo.setHd1_hp(c.getInt(c.getColumnIndex("hd01_hp")));
			vo.setRp2_temp(c.getInt(c.getColumnIndex("rp02_temp")));
			vo.setRp2_hp(c.getInt(c.getColumnIndex("rp02_hp")));
			vo.setHd2_temp(c.getInt(c.getColumnIndex("hd02_temp")));
			vo.setHd2_hp(c.getInt(c.getColumnIndex("hd02_hp")));
			vo.setRp3_temp(c.getInt(c.getColumnIndex("rp03_temp")));
			vo.setRp3_hp(c.getInt(c.getColumnIndex("rp03_hp")));
			vo.setHd3_temp(c.getInt(c.getColumnIndex("hd03_temp")));
			vo.setHd3_hp(c.getInt(c.getColumnIndex("hd03_hp")));
			vo.setRp4_temp(c.getInt(c.getColumnIndex("rp04_temp")));
			vo.setRp4_hp(c.getInt(c.getColumnIndex("rp04_hp")));
			vo.setHd4_temp(c.getInt(c.getColumnIndex("hd04_temp")));
			vo.setHd4_hp(c.getInt(c.getColumnIndex("hd04_hp")));
			vo.setRp5_temp(c.getInt(c.getColumnIndex("rp05_temp")));
			vo.setRp5_hp(c.getInt(c.getColumnIndex("rp05_hp")));
			vo.setHd5_temp(c.getInt(c.getColumnIndex("hd05_temp")));
			vo.setHd5_hp(c.getInt(c.getColumnIndex("hd05_hp")));
			vo.setRp6_temp(c.getInt(c.getColumnIndex("rp06_temp")));
			vo.setRp6_hp(c.getInt(c.getColumnIndex("rp06_hp")));
			vo.setHd6_temp(c.getInt(c.getColumnIndex("hd06_temp")));
			vo.setHd6_hp(c.getInt(c.getColumnIndex("hd06_hp")));
		}
		c.close();

		return vo;
	}

	// 기계 PROFILE 값 가져오기
	public ProfileInfoVO searchMachineProfile(String address, String value, boolean verFlag) {
		// verFlag picks the second key: true matches value against proNum, false matches it
		// against profileName. (address, proNum) is the primary key, so the proNum lookup finds at
		// most one row, while the name lookup can find several. In that case the last one read
		// wins.
		ProfileInfoVO vo = new ProfileInfoVO();

		String query;

		if (verFlag) {
			query = "SELECT * FROM tbl_profileInfo_m WHERE address=? AND proNum=?;";
		} else {
			query = "SELECT * FROM tbl_profileInfo_m WHERE address=? AND profileName=?;";
		}

		// bindArgs fills the placeholders in order, and both query forms put address first and the
		// second key after it.
		Cursor c = mDB.rawQuery(query, bindArgs(address, value));

		while (c.moveToNext()) {
			// With no match the loop never runs, and the blank VO made at the start is returned.
			vo = new ProfileInfoVO();

			vo.setProNum(c.getString(c.getColumnIndex("proNum")));
			vo.setVirKey(c.getString(c.getColumnIndex("address")));
			vo.setProfileName(c.getString(c.getColumnIndex("profileName")));
			vo.setMemo(c.getString(c.getColumnIndex("memo")));
			vo.setPh1_temp(c.getInt(c.getColumnIndex("ph01_temp")));
			vo.setPh1_heat(c.getInt(c.getColumnIndex("ph01_hp")));
			vo.setRp1_temp(c.getInt(c.getColumnIndex("rp01_temp")));
			vo.setRp1_hp(c.getInt(c.getColumnIndex("rp01_hp")));
			vo.setHd1_temp(c.getInt(c.getColumnIndex("hd01_temp")));
			vo.setHd1_hp(c.getInt(c.getColumnIndex("hd01_hp")));
			vo.setRp2_temp(c.getInt(c.getColumnIndex("rp02_temp")));
			vo.setRp2_hp(c.getInt(c.getColumnIndex("rp02_hp")));
			vo.setHd2_temp(c.getInt(c.getColumnIndex("hd02_temp")));
			vo.setHd2_hp(c.getInt(c.getColumnIndex("hd02_hp")));
			vo.setRp3_temp(c.getInt(c.getColumnIndex("rp03_temp")));
			vo.setRp3_hp(c.getInt(c.getColumnIndex("rp03_hp")));
			vo.setHd3_temp(c.getInt(c.getColumnIndex("hd03_temp")));
			vo.setHd3_hp(c.getInt(c.getColumnIndex("hd03_hp")));
			vo.setRp4_temp(c.getInt(c.getColumnIndex("rp04_temp")));
			vo.setRp4_hp(c.getInt(c.getColumnIndex("rp04_hp")));
			vo.setHd4_temp(c.getInt(c.getColumnIndex("hd04_temp")));
			vo.setHd4_hp(c.getInt(c.getColumnIndex("hd04_hp")));
			vo.setRp5_temp(c.getInt(c.getColumnIndex("rp05_temp")));
			vo.setRp5_hp(c.getInt(c.getColumnIndex("rp05_hp")));
			vo.setHd5_temp(c.getInt(c.getColumnIndex("hd05_temp")));
			vo.setHd5_hp(c.getInt(c.getColumnIndex("hd05_hp")));
			vo.setRp6_temp(c.getInt(c.getColumnIndex("rp06_temp")));
			vo.setRp6_hp(c.getInt(c.getColumnIndex("rp06_hp")));
			vo.setHd6_temp(c.getInt(c.getColumnIndex("hd06_temp")));
			vo.setHd6_hp(c.getInt(c.getColumnIndex("hd06_hp")));
		}
		c.close();

		return vo;
	}

	public String searchMemo(String address, String proNum) {
		// Reads one device profile's memo by its full key, so at most one row matches.
		String query = "SELECT memo FROM tbl_profileInfo_m WHERE address=? AND proNum=?;";
		Cursor c = mDB.rawQuery(query, bindArgs(address, proNum));

		// New rows get memo 'empty' by default, and insertMProfile always binds a memo, so a found
		// row yields text.
		if (c.moveToNext()) {
			String memo = c.getString(c.getColumnIndex("memo"));
			c.close();
			return memo;

		} else {
			c.close();
		}

		// With no row the method returns the four-letter text "null", not a Java null, so callers
		// compare strings.
		return "null";
	}

	// 동일한 이름 체크
	public boolean sameNameCf(String profileName) {

		// True when any tbl_profileInfo row already has exactly this name. The = comparison uses
		// SQLite's default binary collation, so case and spaces must match.
		boolean ckRe = false;

		String query = "SELECT * FROM tbl_profileInfo WHERE profileName=?;";
		// Bound as text, so quotes in the name need no escaping.
		Cursor c = mDB.rawQuery(query, bindArgs(profileName));

		if (c.moveToNext()) {

			ckRe = true;
			c.close();

		} else {
			c.close();
		}
		return ckRe;
	}

	// 그래프 값 가져오기
	public GraphVO getMachineCnt(String graphName) {


		// graphName is the primary key, so at most one row fills this VO. With no match the VO is
		// returned blank. Unlike searchGraph, it also loads names with the mytemptestName1000
		// prefix and reads the four modeTime texts.
		GraphVO vo = new GraphVO();
		String query = "SELECT * FROM tbl_graph WHERE graphName=?;";
		Cursor c = mDB.rawQuery(query, bindArgs(graphName));

		// The VO is not renewed per row, which makes no difference because the key allows one
		// match.
		while (c.moveToNext()) {

			vo.setGraphName(c.getString(c.getColumnIndex("graphName")));
			vo.setxValue(c.getString(c.getColumnIndex("graphXValue")));
			vo.setDrumValue(c.getString(c.getColumnIndex("graphDrum")));
			vo.setBeanValue(c.getString(c.getColumnIndex("graphBean")));
			vo.setHeatValue(c.getString(c.getColumnIndex("graphHeat")));
			vo.setModeTimeCC(c.getString(c.getColumnIndex("modeTimeCC")));
			vo.setModeTimeFC(c.getString(c.getColumnIndex("modeTimeFC")));
			vo.setModeTimeSC(c.getString(c.getColumnIndex("modeTimeSC")));
			vo.setModeTimeEject(c.getString(c.getColumnIndex("modeTimeEject")));
			vo.setColorC(c.getInt(c.getColumnIndex("graphCC")));
			vo.setCcTime(c.getInt(c.getColumnIndex("graphCCTime")));
			vo.setCcBean(c.getInt(c.getColumnIndex("graphCCBean")));
			vo.setCcDrum(c.getInt(c.getColumnIndex("graphCCDrum")));
			vo.setCcHeat(c.getInt(c.getColumnIndex("graphCCHeat")));
			vo.setFirstC(c.getInt(c.getColumnIndex("graphFC")));
			vo.setFstTime(c.getInt(c.getColumnIndex("graphFCTime")));
			vo.setFstBean(c.getInt(c.getColumnIndex("graphFCBean")));
			vo.setFstDrum(c.getInt(c.getColumnIndex("graphFCDrum")));
			vo.setFstHeat(c.getInt(c.getColumnIndex("graphFCHeat")));
			vo.setSecondC(c.getInt(c.getColumnIndex("graphSC")));
			vo.setScdTime(c.getInt(c.getColumnIndex("graphSCTime")));
			vo.setScdBean(c.getInt(c.getColumnIndex("graphSCBean")));
			vo.setScdDrum(c.getInt(c.getColumnIndex("graphSCDrum")));
			vo.setScdHeat(c.getInt(c.getColumnIndex("graphSCHeat")));
			vo.setEjectTime(c.getInt(c.getColumnIndex("graphEJTime")));
			vo.setEjectBean(c.getInt(c.getColumnIndex("graphEJBean")));
			vo.setEjectDrum(c.getInt(c.getColumnIndex("graphEJDrum")));
			vo.setEjectHeat(c.getInt(c.getColumnIndex("graphEJHeat")));
		}
		c.close();

		return vo;
	}

	public boolean sameAddressCk(String address) {

		// True when any device profile row is stored under this address, whatever its proNum.
		boolean ckRe = false;

		String query = "SELECT * FROM tbl_profileInfo_m WHERE address=?;";
		Cursor c = mDB.rawQuery(query, bindArgs(address));

		if (c.moveToNext()) {

			ckRe = true;
			c.close();

		} else {
			c.close();
		}
		return ckRe;
	}

	// 곡선 검색
	public GraphVO searchGraph(String graphName) {

		// Same mapping as getMachineCnt plus the prefix filter. Asking for a name that starts with
		// mytemptestName1000 returns a blank VO even when that row exists.
		GraphVO vo = new GraphVO();
		String query = "SELECT * FROM tbl_graph WHERE graphName=? AND graphName NOT LIKE 'mytemptestName1000%' ;";
		Cursor c = mDB.rawQuery(query, bindArgs(graphName));

		while (c.moveToNext()) {

			// A new VO is built for the match, so the blank one from the start is returned only
			// when nothing matches.
			vo = new GraphVO();

			vo.setGraphName(c.getString(c.getColumnIndex("graphName")));
			vo.setxValue(c.getString(c.getColumnIndex("graphXValue")));
			vo.setDrumValue(c.getString(c.getColumnIndex("graphDrum")));
			vo.setBeanValue(c.getString(c.getColumnIndex("graphBean")));
			vo.setHeatValue(c.getString(c.getColumnIndex("graphHeat")));
			vo.setModeTimeCC(c.getString(c.getColumnIndex("modeTimeCC")));
			vo.setModeTimeFC(c.getString(c.getColumnIndex("modeTimeFC")));
			vo.setModeTimeSC(c.getString(c.getColumnIndex("modeTimeSC")));
			vo.setModeTimeEject(c.getString(c.getColumnIndex("modeTimeEject")));
			vo.setColorC(c.getInt(c.getColumnIndex("graphCC")));
			vo.setCcTime(c.getInt(c.getColumnIndex("graphCCTime")));
			vo.setCcBean(c.getInt(c.getColumnIndex("graphCCBean")));
			vo.setCcDrum(c.getInt(c.getColumnIndex("graphCCDrum")));
			vo.setCcHeat(c.getInt(c.getColumnIndex("graphCCHeat")));
			vo.setFirstC(c.getInt(c.getColumnIndex("graphFC")));
			vo.setFstTime(c.getInt(c.getColumnIndex("graphFCTime")));
			vo.setFstBean(c.getInt(c.getColumnIndex("graphFCBean")));
			vo.setFstDrum(c.getInt(c.getColumnIndex("graphFCDrum")));
			vo.setFstHeat(c.getInt(c.getColumnIndex("graphFCHeat")));
			vo.setSecondC(c.getInt(c.getColumnIndex("graphSC")));
			vo.setScdTime(c.getInt(c.getColumnIndex("graphSCTime")));
			vo.setScdBean(c.getInt(c.getColumnIndex("graphSCBean")));
			vo.setScdDrum(c.getInt(c.getColumnIndex("graphSCDrum")));
			vo.setScdHeat(c.getInt(c.getColumnIndex("graphSCHeat")));
			vo.setEjectTime(c.getInt(c.getColumnIndex("graphEJTime")));
			vo.setEjectBean(c.getInt(c.getColumnIndex("graphEJBean")));
			vo.setEjectDrum(c.getInt(c.getColumnIndex("graphEJDrum")));
			vo.setEjectHeat(c.getInt(c.getColumnIndex("graphEJHeat")));
		}
		c.close();

		return vo;
	}

	// 레시피 글자 검색
	public List<ProfileInfoVO> searchTextProfile(String searchText){
		// Same contains-search as selectSearch. Only virKey, name, memo, time and the step values
		// are filled; nation, userId, download, money, star and newProfile keep the VO's initial
		// values.
		List<ProfileInfoVO> profileList = new ArrayList<>();
		String query = "SELECT * FROM tbl_profileInfo WHERE profileName like ?;";
		// Same wildcard rules as selectSearch: "%", "_" and case behave as in LIKE, and an empty
		// text matches every non-null name.
		Cursor c = mDB.rawQuery(query, new String[]{"%" + searchText + "%"});

		while (c.moveToNext()) {
			ProfileInfoVO vo = new ProfileInfoVO();

			vo.setVirKey(c.getString(c.getColumnIndex("virKey")));
			vo.setProfileName(c.getString(c.getColumnIndex("profileName")));
			vo.setMemo(c.getString(c.getColumnIndex("memo")));
			vo.setTime(c.getString(c.getColumnIndex("m_time")));
			vo.setPh1_temp(c.getInt(c.getColumnIndex("ph01_temp")));
			vo.setPh1_heat(c.getInt(c.getColumnIndex("ph01_hp")));
			vo.setRp1_temp(c.getInt(c.getColumnIndex("rp01_temp")));
			vo.setRp1_hp(c.getInt(c.getColumnIndex("rp01_hp")));
			vo.setHd1_temp(c.getInt(c.getColumnIndex("hd01_temp")));
			vo.setHd1_hp(c.getInt(c.getColumnIndex("hd01_hp")));
			vo.setRp2_temp(c.getInt(c.getColumnIndex("rp02_temp")));
			vo.setRp2_hp(c.getInt(c.getColumnIndex("rp02_hp")));
			vo.setHd2_temp(c.getInt(c.getColumnIndex("hd02_temp")));
			vo.setHd2_hp(c.getInt(c.getColumnIndex("hd02_hp")));
			vo.setRp3_temp(c.getInt(c.getColumnIndex("rp03_temp")));
			vo.setRp3_hp(c.getInt(c.getColumnIndex("rp03_hp")));
			vo.setHd3_temp(c.getInt(c.getColumnIndex("hd03_temp")));
			vo.setHd3_hp(c.getInt(c.getColumnIndex("hd03_hp")));
			vo.setRp4_temp(c.getInt(c.getColumnIndex("rp04_temp")));
			vo.setRp4_hp(c.getInt(c.getColumnIndex("rp04_hp")));
			vo.setHd4_temp(c.getInt(c.getColumnIndex("hd04_temp")));
			vo.setHd4_hp(c.getInt(c.getColumnIndex("hd04_hp")));
			vo.setRp5_temp(c.getInt(c.getColumnIndex("rp05_temp")));
			vo.setRp5_hp(c.getInt(c.getColumnIndex("rp05_hp")));
			vo.setHd5_temp(c.getInt(c.getColumnIndex("hd05_temp")));
			vo.setHd5_hp(c.getInt(c.getColumnIndex("hd05_hp")));
			vo.setRp6_temp(c.getInt(c.getColumnIndex("rp06_temp")));
			vo.setRp6_hp(c.getInt(c.getColumnIndex("rp06_hp")));
			vo.setHd6_temp(c.getInt(c.getColumnIndex("hd06_temp")));
			vo.setHd6_hp(c.getInt(c.getColumnIndex("hd06_hp")));

			profileList.add(vo);
		}
		c.close();

		return profileList;
	}

	// DELETE
	public void deleteProfile(Object name) {
		// Removes every row with that name, since profileName is not a key. The argument goes
		// through String.valueOf, so a non-String is matched by its text form.
		mDB.execSQL("DELETE FROM tbl_profileInfo WHERE profileName=?;", bindArgs(name));
	}

	// DELETE ALL
	public void deleteAllProfile() {
		// Empties tbl_profileInfo only; device profiles, curves, presets and the settings rows
		// stay.
		mDB.execSQL("DELETE FROM tbl_profileInfo;");
	}

	// DELETE
	public void deleteGraph(Object name) {
		// graphName is the key, so at most one row is removed. An unknown name changes nothing.
		mDB.execSQL("DELETE FROM tbl_graph WHERE graphName=?;", bindArgs(name));
	}

	// UPDATE
	public void updateProfile(ProfileInfoVO vo) {
		// Matched by virKey, so the name can change here. memo, nation, userId, m_time, star and
		// newProfile keep their stored values. The 28 placeholders take the name, the 26 step
		// values and then the key, in that order.
		mDB.execSQL("UPDATE tbl_profileInfo SET profileName=?, ph01_temp=? , ph01_hp=?, rp01_temp=? , " +
				"rp01_hp=?, hd01_temp=? , hd01_hp=?, rp02_temp=? , " +
				"rp02_hp=?, hd02_temp=? , hd02_hp=?, rp03_temp=? , " +
				"rp03_hp=?, hd03_temp=? , hd03_hp=?, rp04_temp=? , " +
				"rp04_hp=?, hd04_temp=? , hd04_hp=?, rp05_temp=? , " +
				"rp05_hp=?, hd05_temp=? , hd05_hp=?, rp06_temp=? , " +
				"rp06_hp=?, hd06_temp=? , hd06_hp=? WHERE virKey=?;",
				bindArgs(vo.getProfileName(), vo.getPh1_temp(), vo.getPh1_heat(), vo.getRp1_temp(),
						vo.getRp1_hp(), vo.getHd1_temp(), vo.getHd1_hp(), vo.getRp2_temp(),
						vo.getRp2_hp(), vo.getHd2_temp(), vo.getHd2_hp(), vo.getRp3_temp(),
						vo.getRp3_hp(), vo.getHd3_temp(), vo.getHd3_hp(), vo.getRp4_temp(),
						vo.getRp4_hp(), vo.getHd4_temp(), vo.getHd4_hp(), vo.getRp5_temp(),
						vo.getRp5_hp(), vo.getHd5_temp(), vo.getHd5_hp(), vo.getRp6_temp(),
						vo.getRp6_hp(), vo.getHd6_temp(), vo.getHd6_hp(), vo.getVirKey()));
	}

	public void updateProfileOverwrite(ProfileInfoVO vo) {
		// Matched by name instead of virKey, so every row with that name gets the 26 step values
		// and the newProfile flag. The name itself stays as it is.
		mDB.execSQL("UPDATE tbl_profileInfo SET ph01_temp=? , ph01_hp=?, rp01_temp=? , " +
				"rp01_hp=?, hd01_temp=? , hd01_hp=?, rp02_temp=? , " +
				"rp02_hp=?, hd02_temp=? , hd02_hp=?, rp03_temp=? , " +
				"rp03_hp=?, hd03_temp=? , hd03_hp=?, rp04_temp=? , " +
				"rp04_hp=?, hd04_temp=? , hd04_hp=?, rp05_temp=? , " +
				"rp05_hp=?, hd05_temp=? , hd05_hp=?, rp06_temp=? , " +
				"rp06_hp=?, hd06_temp=? , hd06_hp=?, newProfile=? " +
				"WHERE profileName=?;",
				bindArgs(vo.getPh1_temp(), vo.getPh1_heat(), vo.getRp1_temp(),
						vo.getRp1_hp(), vo.getHd1_temp(), vo.getHd1_hp(), vo.getRp2_temp(),
						vo.getRp2_hp(), vo.getHd2_temp(), vo.getHd2_hp(), vo.getRp3_temp(),
						vo.getRp3_hp(), vo.getHd3_temp(), vo.getHd3_hp(), vo.getRp4_temp(),
						vo.getRp4_hp(), vo.getHd4_temp(), vo.getHd4_hp(), vo.getRp5_temp(),
						vo.getRp5_hp(), vo.getHd5_temp(), vo.getHd5_hp(), vo.getRp6_temp(),
						vo.getRp6_hp(), vo.getHd6_temp(), vo.getHd6_hp(), vo.getNewProfile(),
						vo.getProfileName()));
	}


	// UPDATE 장치 프로파일 수정
	public void updateMProfile(ProfileInfoVO vo) {
		// The VO's profileName is bound twice, as the new value and in the WHERE clause. So only a
		// row that already has that name under the address is changed, and its name stays the
		// same. virKey is read as the address.
		mDB.execSQL("UPDATE tbl_profileInfo_m SET profileName=?, ph01_temp=? , ph01_hp=?, rp01_temp=? , " +
				"rp01_hp=?, hd01_temp=? , hd01_hp=?, rp02_temp=? , " +
				"rp02_hp=?, hd02_temp=? , hd02_hp=?, rp03_temp=? , " +
				"rp03_hp=?, hd03_temp=? , hd03_hp=?, rp04_temp=? , " +
				"rp04_hp=?, hd04_temp=? , hd04_hp=?, rp05_temp=? , " +
				"rp05_hp=?, hd05_temp=? , hd05_hp=?, rp06_temp=? , " +
				"rp06_hp=?, hd06_temp=? , hd06_hp=? WHERE address=? AND profileName=?;",
				bindArgs(vo.getProfileName(), vo.getPh1_temp(), vo.getPh1_heat(), vo.getRp1_temp(),
						vo.getRp1_hp(), vo.getHd1_temp(), vo.getHd1_hp(), vo.getRp2_temp(),
						vo.getRp2_hp(), vo.getHd2_temp(), vo.getHd2_hp(), vo.getRp3_temp(),
						vo.getRp3_hp(), vo.getHd3_temp(), vo.getHd3_hp(), vo.getRp4_temp(),
						vo.getRp4_hp(), vo.getHd4_temp(), vo.getHd4_hp(), vo.getRp5_temp(),
						vo.getRp5_hp(), vo.getHd5_temp(), vo.getHd5_hp(), vo.getRp6_temp(),
						vo.getRp6_hp(), vo.getHd6_temp(), vo.getHd6_hp(),
						vo.getVirKey(), vo.getProfileName()));
	}

	// UPDATE 프로파일 메모 수정
	public void updateProfileMemo(ProfileInfoVO vo) {
		// Keyed by virKey. It rewrites nation, memo, userId and m_time along with the name and all
		// step values, leaving star, download, money and newProfile alone. The 32 placeholders
		// hold five text fields, then 26 step values, then the key.
		mDB.execSQL("UPDATE tbl_profileInfo SET nation=?,memo=?,userId=?,m_time=?, profileName=?"
				+ ", ph01_temp=? , ph01_hp=?, rp01_temp=? , " +
				"rp01_hp=?, hd01_temp=? , hd01_hp=?, rp02_temp=? , " +
				"rp02_hp=?, hd02_temp=? , hd02_hp=?, rp03_temp=? , " +
				"rp03_hp=?, hd03_temp=? , hd03_hp=?, rp04_temp=? , " +
				"rp04_hp=?, hd04_temp=? , hd04_hp=?, rp05_temp=? , " +
				"rp05_hp=?, hd05_temp=? , hd05_hp=?, rp06_temp=? , " +
				"rp06_hp=?, hd06_temp=? , hd06_hp=? WHERE virKey=?;",
				bindArgs(vo.getNation(), vo.getMemo(), vo.getUserId(), vo.getTime(), vo.getProfileName(),
						vo.getPh1_temp(), vo.getPh1_heat(), vo.getRp1_temp(),
						vo.getRp1_hp(), vo.getHd1_temp(), vo.getHd1_hp(), vo.getRp2_temp(),
						vo.getRp2_hp(), vo.getHd2_temp(), vo.getHd2_hp(), vo.getRp3_temp(),
						vo.getRp3_hp(), vo.getHd3_temp(), vo.getHd3_hp(), vo.getRp4_temp(),
						vo.getRp4_hp(), vo.getHd4_temp(), vo.getHd4_hp(), vo.getRp5_temp(),
						vo.getRp5_hp(), vo.getHd5_temp(), vo.getHd5_hp(), vo.getRp6_temp(),
						vo.getRp6_hp(), vo.getHd6_temp(), vo.getHd6_hp(), vo.getVirKey()));
	}

	// UPDATE VIR KEY 변경
	public void setProfileVirKey(String exVir, String newVir) {
		// Moves a row to a new key. If newVir already belongs to another row, the primary key
		// makes execSQL throw; an unknown exVir changes nothing. newVir is bound first because the
		// SET placeholder comes before the WHERE one.
		mDB.execSQL("UPDATE tbl_profileInfo SET virKey=? WHERE virKey=?;", bindArgs(newVir, exVir));
	}




	public int getTempFlag() {

		// Defaults to 0, so a missing settings row reads as 0.
		int returnValue = 0;

		String query = "SELECT * FROM tbl_temper WHERE machineKey = 'machineKey';";
		// machineKey is the key and only the literal 'machineKey' row is read, so the loop assigns
		// at most once.
		Cursor c = mDB.rawQuery(query, null);

		while (c.moveToNext()) {
			returnValue = c.getInt(c.getColumnIndex("tFlag"));
		}
		c.close();

		return returnValue;
	}


	public void tFlagUpdate(int tFlag) {

		// REPLACE writes or overwrites the single 'machineKey' row. The int goes into the SQL as a
		// quoted literal, so 3 becomes '3'. The integer column stores it as 3, and getTempFlag
		// returns 3.
		mDB.execSQL("REPLACE INTO tbl_temper(machineKey,tFlag) VALUES('machineKey','" + tFlag + "');");

	}


	// 기본 내장 DB 있는지 확인
	public void rePlace() {
		// Looks for the marker row with indexName 'myIndexProfile', and writes the presets only
		// when it is absent. Every preset statement is a REPLACE keyed on indexName, so seeding
		// again rewrites the same rows instead of adding copies.
		String query = "SELECT indexName FROM tbl_dbQr WHERE indexName='myIndexProfile'";
		Cursor c = mDB.rawQuery(query, null);

		if (c.moveToNext()) {
			// Both branches print a marker to standard output; only the else branch changes data.
			System.out.println("22222");
		} else {
			System.out.println("1111");
			insertTempDbQr();
		}
		// The cursor is closed after the seeding, so the read and the writes overlap on the same
		// connection.
		c.close();
	}

	public ManagerDbHelper(Context context) {
		// Only stores the context; no database is touched until open().
		this.mCtx = context;
	}

	// DB OPEN
	public ManagerDbHelper open() throws SQLException {
		// A new helper on each call. getWritableDatabase opens or creates the file and runs
		// onCreate inside itself when the file is new.
		mDBHelper = new DatabaseHelper(mCtx, DATABASE_NAME, null, DATABASE_VERSION);
		// Must be assigned before rePlace(), which queries mDB. Because the field is static, this
		// connection also becomes the one every other instance uses.
		mDB = mDBHelper.getWritableDatabase();

		rePlace();

		// Returning this lets a caller open in one expression, as in new
		// ManagerDbHelper(ctx).open().
		return this;
	}


	// 디폴트 큐알코드 프로파일 INSERT 값 넣기
	public void insertTempDbQr() {


		// Each statement writes one preset keyed by indexName, with profileName holding the same
		// text. The 26 numbers after memo and pValue fill, in order: ph01_temp and ph01_hp, then
		// for steps 1 to 6 the rp temp, rp hp, hd time and hd hp columns. In this row 165 and 90
		// go to ph01_temp and ph01_hp, and 150 goes to rp01_temp. memo and pValue are resource
		// strings joined into the SQL text rather than bound.
		mDB.execSQL("REPLACE INTO tbl_dbQr(indexName,profileName,memo,pValue," +
				"ph01_temp,ph01_hp,rp01_temp,rp01_hp,hd01_time," +
				"hd01_hp,rp02_temp,rp02_hp,hd02_time,hd02_hp,rp03_temp," +
				"rp03_hp,hd03_time,hd03_hp,rp04_temp,rp04_hp,hd04_time,hd04_hp," +
				"rp05_temp,rp05_hp,hd05_time,hd05_hp,rp06_temp,rp06_hp,hd06_time,hd06_hp) " +
				"VALUES('SPECIAL BLENDING WILD NATURE','SPECIAL BLENDING WILD NATURE','" + mCtx.getResources().getString(R.string.one) + "','" + mCtx.getResources().getString(R.string.one_one) + "'," +
				"'165','90','150','90','0','90','150','90','0','90','150','90','0','90','150','90','0','90','183','85','60','90','192','75','5','90');");

		// Its numbers match the previous row except the 25th, hd06_time, which is 25 instead of 5.
		// memo and pValue come from their own resources.
		mDB.execSQL("REPLACE INTO tbl_dbQr(indexName,profileName,memo,pValue," +
				"ph01_temp,ph01_hp,rp01_temp,rp01_hp,hd01_time," +
				"hd01_hp,rp02_temp,rp02_hp,hd02_time,hd02_hp,rp03_temp," +
				"rp03_hp,hd03_time,hd03_hp,rp04_temp,rp04_hp,hd04_time,hd04_hp," +
				"rp05_temp,rp05_hp,hd05_time,hd05_hp,rp06_temp,rp06_hp,hd06_time,hd06_hp) " +
				"VALUES('SPECIAL BLENDING PLEASANT ACIDITY','SPECIAL BLENDING PLEASANT ACIDITY','" + mCtx.getResources().getString(R.string.two) + "','" + mCtx.getResources().getString(R.string.two_one) + "'," +
				"'165','90','150','90','0','90','150','90','0','90','150','90','0','90','150','90','0','90','183','85','60','90','192','75','25','90');");

		// This row and the next share one memo and pValue pair and differ only in their step
		// numbers. The same holds for the later groups that list sizes in brackets.
		mDB.execSQL("REPLACE INTO tbl_dbQr(indexName,profileName,memo,pValue," +
				"ph01_temp,ph01_hp,rp01_temp,rp01_hp,hd01_time," +
				"hd01_hp,rp02_temp,rp02_hp,hd02_time,hd02_hp,rp03_temp," +
				"rp03_hp,hd03_time,hd03_hp,rp04_temp,rp04_hp,hd04_time,hd04_hp," +
				"rp05_temp,rp05_hp,hd05_time,hd05_hp,rp06_temp,rp06_hp,hd06_time,hd06_hp) " +
				"VALUES('SPECIAL BLENDING HARMONIC BODY(300g)','SPECIAL BLENDING HARMONIC BODY(300g)','" + mCtx.getResources().getString(R.string.three) + "','" + mCtx.getResources().getString(R.string.three_one) + "'," +
				"'165','90','150','90','0','90','150','90','0','90','150','90','0','90','150','90','0','90','178','80','60','90','190','70','50','90');");

		mDB.execSQL("REPLACE INTO tbl_dbQr(indexName,profileName,memo,pValue," +
				"ph01_temp,ph01_hp,rp01_temp,rp01_hp,hd01_time," +
				"hd01_hp,rp02_temp,rp02_hp,hd02_time,hd02_hp,rp03_temp," +
				"rp03_hp,hd03_time,hd03_hp,rp04_temp,rp04_hp,hd04_time,hd04_hp," +
				"rp05_temp,rp05_hp,hd05_time,hd05_hp,rp06_temp,rp06_hp,hd06_time,hd06_hp) " +
				"VALUES('SPECIAL BLENDING HARMONIC BODY(600g)','SPECIAL BLENDING HARMONIC BODY(600g)','" + mCtx.getResources().getString(R.string.three) + "','" + mCtx.getResources().getString(R.string.three_one) + "'," +
				"'165','90','150','90','0','90','150','90','0','90','150','90','0','90','150','90','0','90','183','85','60','90','192','75','10','90');");

		mDB.execSQL("REPLACE INTO tbl_dbQr(indexName,profileName,memo,pValue," +
				"ph01_temp,ph01_hp,rp01_temp,rp01_hp,hd01_time," +
				"hd01_hp,rp02_temp,rp02_hp,hd02_time,hd02_hp,rp03_temp," +
				"rp03_hp,hd03_time,hd03_hp,rp04_temp,rp04_hp,hd04_time,hd04_hp," +
				"rp05_temp,rp05_hp,hd05_time,hd05_hp,rp06_temp,rp06_hp,hd06_time,hd06_hp) " +
				"VALUES('SPECIAL BLENDING PLENTY AROMA','SPECIAL BLENDING PLENTY AROMA','" + mCtx.getResources().getString(R.string.four) + "','" + mCtx.getResources().getString(R.string.four_one) + "'," +
				"'165','90','150','90','0','90','150','90','0','90','150','90','0','90','150','90','0','90','183','85','60','90','191','75','20','90');");

		mDB.execSQL("REPLACE INTO tbl_dbQr(indexName,profileName,memo,pValue," +
				"ph01_temp,ph01_hp,rp01_temp,rp01_hp,hd01_time," +
				"hd01_hp,rp02_temp,rp02_hp,hd02_time,hd02_hp,rp03_temp," +
				"rp03_hp,hd03_time,hd03_hp,rp04_temp,rp04_hp,hd04_time,hd04_hp," +
				"rp05_temp,rp05_hp,hd05_time,hd05_hp,rp06_temp,rp06_hp,hd06_time,hd06_hp) " +
				"VALUES('SPECIAL BLENDING DUTCH FLAVOR','SPECIAL BLENDING DUTCH FLAVOR','" + mCtx.getResources().getString(R.string.five) + "','" + mCtx.getResources().getString(R.string.five_one) + "'," +
				"'165','90','150','90','0','90','150','90','0','90','150','90','0','90','150','90','0','90','183','85','60','90','192','75','15','90');");

		mDB.execSQL("REPLACE INTO tbl_dbQr(indexName,profileName,memo,pValue," +
				"ph01_temp,ph01_hp,rp01_temp,rp01_hp,hd01_time," +
				"hd01_hp,rp02_temp,rp02_hp,hd02_time,hd02_hp,rp03_temp," +
				"rp03_hp,hd03_time,hd03_hp,rp04_temp,rp04_hp,hd04_time,hd04_hp," +
				"rp05_temp,rp05_hp,hd05_time,hd05_hp,rp06_temp,rp06_hp,hd06_time,hd06_hp) " +
				"VALUES('KENYA AA','KENYA AA','" + mCtx.getResources().getString(R.string.six) + "','" + mCtx.getResources().getString(R.string.six_one) + "'," +
				"'165','90','150','90','0','90','150','90','0','90','150','90','0','90','150','90','0','90','183','85','60','90','190','75','20','90');");

		mDB.execSQL("REPLACE INTO tbl_dbQr(indexName,profileName,memo,pValue," +
				"ph01_temp,ph01_hp,rp01_temp,rp01_hp,hd01_time," +
				"hd01_hp,rp02_temp,rp02_hp,hd02_time,hd02_hp,rp03_temp," +
				"rp03_hp,hd03_time,hd03_hp,rp04_temp,rp04_hp,hd04_time,hd04_hp," +
				"rp05_temp,rp05_hp,hd05_time,hd05_hp,rp06_temp,rp06_hp,hd06_time,hd06_hp) " +
				"VALUES('PAPUA NEW GUINEA BLUE MOUNTAIN','PAPUA NEW GUINEA BLUE MOUNTAIN','" + mCtx.getResources().getString(R.string.seven) + "','" + mCtx.getResources().getString(R.string.seven_one) + "'," +
				"'165','90','150','90','0','90','150','90','0','90','150','90','0','90','150','90','0','90','177','85','60','90','189','75','5','90');");

		// Same 26 numbers as the previous row; only the names and resources differ.
		mDB.execSQL("REPLACE INTO tbl_dbQr(indexName,profileName,memo,pValue," +
				"ph01_temp,ph01_hp,rp01_temp,rp01_hp,hd01_time," +
				"hd01_hp,rp02_temp,rp02_hp,hd02_time,hd02_hp,rp03_temp," +
				"rp03_hp,hd03_time,hd03_hp,rp04_temp,rp04_hp,hd04_time,hd04_hp," +
				"rp05_temp,rp05_hp,hd05_time,hd05_hp,rp06_temp,rp06_hp,hd06_time,hd06_hp) " +
				"VALUES('ETHIOPIA YIRGACHEFFE','ETHIOPIA YIRGACHEFFE','" + mCtx.getResources().getString(R.string.eight) + "','" + mCtx.getResources().getString(R.string.eight_one) + "'," +
				"'165','90','150','90','0','90','150','90','0','90','150','90','0','90','150','90','0','90','177','85','60','90','189','75','5','90');");

		mDB.execSQL("REPLACE INTO tbl_dbQr(indexName,profileName,memo,pValue," +
				"ph01_temp,ph01_hp,rp01_temp,rp01_hp,hd01_time," +
				"hd01_hp,rp02_temp,rp02_hp,hd02_time,hd02_hp,rp03_temp," +
				"rp03_hp,hd03_time,hd03_hp,rp04_temp,rp04_hp,hd04_time,hd04_hp," +
				"rp05_temp,rp05_hp,hd05_time,hd05_hp,rp06_temp,rp06_hp,hd06_time,hd06_hp) " +
				"VALUES('JAMAICA BLUE MOUNTAIN(150g)','JAMAICA BLUE MOUNTAIN(150g)','" + mCtx.getResources().getString(R.string.nine) + "','" + mCtx.getResources().getString(R.string.nine_one) + "'," +
				"'165','90','150','90','0','90','150','90','0','90','150','90','0','90','150','90','0','90','175','70','60','90','188','60','30','90');");

		mDB.execSQL("REPLACE INTO tbl_dbQr(indexName,profileName,memo,pValue," +
				"ph01_temp,ph01_hp,rp01_temp,rp01_hp,hd01_time," +
				"hd01_hp,rp02_temp,rp02_hp,hd02_time,hd02_hp,rp03_temp," +
				"rp03_hp,hd03_time,hd03_hp,rp04_temp,rp04_hp,hd04_time,hd04_hp," +
				"rp05_temp,rp05_hp,hd05_time,hd05_hp,rp06_temp,rp06_hp,hd06_time,hd06_hp) " +
				"VALUES('JAMAICA BLUE MOUNTAIN(300g)','JAMAICA BLUE MOUNTAIN(300g)','" + mCtx.getResources().getString(R.string.nine) + "','" + mCtx.getResources().getString(R.string.nine_one) + "'," +
				"'165','90','150','90','0','90','150','90','0','90','150','90','0','90','150','90','0','90','175','80','60','90','188','70','35','90');");

		mDB.execSQL("REPLACE INTO tbl_dbQr(indexName,profileName,memo,pValue," +
				"ph01_temp,ph01_hp,rp01_temp,rp01_hp,hd01_time," +
				"hd01_hp,rp02_temp,rp02_hp,hd02_time,hd02_hp,rp03_temp," +
				"rp03_hp,hd03_time,hd03_hp,rp04_temp,rp04_hp,hd04_time,hd04_hp," +
				"rp05_temp,rp05_hp,hd05_time,hd05_hp,rp06_temp,rp06_hp,hd06_time,hd06_hp) " +
				"VALUES('JAMAICA BLUE MOUNTAIN(600g)','JAMAICA BLUE MOUNTAIN(600g)','" + mCtx.getResources().getString(R.string.nine) + "','" + mCtx.getResources().getString(R.string.nine_one) + "'," +
				"'165','90','150','90','0','90','150','90','0','90','150','90','0','90','150','90','0','90','177','85','60','90','189','75','5','90');");

		mDB.execSQL("REPLACE INTO tbl_dbQr(indexName,profileName,memo,pValue," +
				"ph01_temp,ph01_hp,rp01_temp,rp01_hp,hd01_time," +
				"hd01_hp,rp02_temp,rp02_hp,hd02_time,hd02_hp,rp03_temp," +
				"rp03_hp,hd03_time,hd03_hp,rp04_temp,rp04_hp,hd04_time,hd04_hp," +
				"rp05_temp,rp05_hp,hd05_time,hd05_hp,rp06_temp,rp06_hp,hd06_time,hd06_hp) " +
				"VALUES('HAWAII HAWAIIAN KONA(150g)','HAWAII HAWAIIAN KONA(150g)','" + mCtx.getResources().getString(R.string.ten) + "','" + mCtx.getResources().getString(R.string.ten_one) + "'," +
				"'165','90','150','90','0','90','150','90','0','90','150','90','0','90','150','90','0','90','175','70','60','90','188','60','30','90');");

		mDB.execSQL("REPLACE INTO tbl_dbQr(indexName,profileName,memo,pValue," +
				"ph01_temp,ph01_hp,rp01_temp,rp01_hp,hd01_time," +
				"hd01_hp,rp02_temp,rp02_hp,hd02_time,hd02_hp,rp03_temp," +
				"rp03_hp,hd03_time,hd03_hp,rp04_temp,rp04_hp,hd04_time,hd04_hp," +
				"rp05_temp,rp05_hp,hd05_time,hd05_hp,rp06_temp,rp06_hp,hd06_time,hd06_hp) " +
				"VALUES('HAWAII HAWAIIAN KONA(300g)','HAWAII HAWAIIAN KONA(300g)','" + mCtx.getResources().getString(R.string.ten) + "','" + mCtx.getResources().getString(R.string.ten_one) + "'," +
				"'165','90','150','90','0','90','150','90','0','90','150','90','0','90','150','90','0','90','175','80','60','90','188','70','35','90');");

		mDB.execSQL("REPLACE INTO tbl_dbQr(indexName,profileName,memo,pValue," +
				"ph01_temp,ph01_hp,rp01_temp,rp01_hp,hd01_time," +
				"hd01_hp,rp02_temp,rp02_hp,hd02_time,hd02_hp,rp03_temp," +
				"rp03_hp,hd03_time,hd03_hp,rp04_temp,rp04_hp,hd04_time,hd04_hp," +
				"rp05_temp,rp05_hp,hd05_time,hd05_hp,rp06_temp,rp06_hp,hd06_time,hd06_hp) " +
				"VALUES('HAWAII HAWAIIAN KONA(600g)','HAWAII HAWAIIAN KONA(600g)','" + mCtx.getResources().getString(R.string.ten) + "','" + mCtx.getResources().getString(R.string.ten_one) + "'," +
				"'165','90','150','90','0','90','150','90','0','90','150','90','0','90','150','90','0','90','177','85','60','90','189','75','5','90');");

		mDB.execSQL("REPLACE INTO tbl_dbQr(indexName,profileName,memo,pValue," +
				"ph01_temp,ph01_hp,rp01_temp,rp01_hp,hd01_time," +
				"hd01_hp,rp02_temp,rp02_hp,hd02_time,hd02_hp,rp03_temp," +
				"rp03_hp,hd03_time,hd03_hp,rp04_temp,rp04_hp,hd04_time,hd04_hp," +
				"rp05_temp,rp05_hp,hd05_time,hd05_hp,rp06_temp,rp06_hp,hd06_time,hd06_hp) " +
				"VALUES('YEMEN MOCHA MATTARI','YEMEN MOCHA MATTARI','" + mCtx.getResources().getString(R.string.elv) + "','" + mCtx.getResources().getString(R.string.elv_one) + "'," +
				"'165','90','150','90','0','90','150','90','0','90','150','90','0','90','150','90','0','90','177','85','60','90','189','75','5','90');");

		// The only preset here with a nonzero hd04_time, the 17th value.
		mDB.execSQL("REPLACE INTO tbl_dbQr(indexName,profileName,memo,pValue," +
				"ph01_temp,ph01_hp,rp01_temp,rp01_hp,hd01_time," +
				"hd01_hp,rp02_temp,rp02_hp,hd02_time,hd02_hp,rp03_temp," +
				"rp03_hp,hd03_time,hd03_hp,rp04_temp,rp04_hp,hd04_time,hd04_hp," +
				"rp05_temp,rp05_hp,hd05_time,hd05_hp,rp06_temp,rp06_hp,hd06_time,hd06_hp) " +
				"VALUES('COLOMBIA SUPREMO','COLOMBIA SUPREMO','" + mCtx.getResources().getString(R.string.tv) + "','" + mCtx.getResources().getString(R.string.tv_one) + "'," +
				"'165','90','150','90','0','90','150','90','0','90','150','90','0','90','150','90','30','90','183','85','60','90','193','75','50','90');");


		// From here the presets follow another step pattern. ph01_temp is 140 or 150, and the rp
		// temperatures rise from step 1 to step 5, instead of repeating 150 as in the rows above.
		mDB.execSQL("REPLACE INTO tbl_dbQr(indexName,profileName,memo,pValue," +
				"ph01_temp,ph01_hp,rp01_temp,rp01_hp,hd01_time," +
				"hd01_hp,rp02_temp,rp02_hp,hd02_time,hd02_hp,rp03_temp," +
				"rp03_hp,hd03_time,hd03_hp,rp04_temp,rp04_hp,hd04_time,hd04_hp," +
				"rp05_temp,rp05_hp,hd05_time,hd05_hp,rp06_temp,rp06_hp,hd06_time,hd06_hp) " +
				"VALUES('BRAZIL ALTO CAFEZAL YELLOW CATUAI','BRAZIL ALTO CAFEZAL YELLOW CATUAI','" + mCtx.getResources().getString(R.string.memo_a) + "','" + mCtx.getResources().getString(R.string.memo_a_one) + "'," +
				"'140','90','100','98','0','90','145','98','0','90','175','85','0','90','180','80','0','90','190','80','50','90','197','80','0','90');");

		mDB.execSQL("REPLACE INTO tbl_dbQr(indexName,profileName,memo,pValue," +
				"ph01_temp,ph01_hp,rp01_temp,rp01_hp,hd01_time," +
				"hd01_hp,rp02_temp,rp02_hp,hd02_time,hd02_hp,rp03_temp," +
				"rp03_hp,hd03_time,hd03_hp,rp04_temp,rp04_hp,hd04_time,hd04_hp," +
				"rp05_temp,rp05_hp,hd05_time,hd05_hp,rp06_temp,rp06_hp,hd06_time,hd06_hp) " +
				"VALUES('COLOMBIA HUILA LA PLATA','COLOMBIA HUILA LA PLATA','" + mCtx.getResources().getString(R.string.memo_b) + "','" + mCtx.getResources().getString(R.string.memo_b_one) + "'," +
				"'140','90','100','98','0','90','145','98','0','90','175','85','0','90','180','80','0','90','195','80','0','90','50','80','0','90');");

		mDB.execSQL("REPLACE INTO tbl_dbQr(indexName,profileName,memo,pValue," +
				"ph01_temp,ph01_hp,rp01_temp,rp01_hp,hd01_time," +
				"hd01_hp,rp02_temp,rp02_hp,hd02_time,hd02_hp,rp03_temp," +
				"rp03_hp,hd03_time,hd03_hp,rp04_temp,rp04_hp,hd04_time,hd04_hp," +
				"rp05_temp,rp05_hp,hd05_time,hd05_hp,rp06_temp,rp06_hp,hd06_time,hd06_hp) " +
				"VALUES('GUATEMALA ATITLAN CRERRO DE ORO (light)','GUATEMALA ATITLAN CRERRO DE ORO (light)','" + mCtx.getResources().getString(R.string.memo_c) + "','" + mCtx.getResources().getString(R.string.memo_c_one) + "'," +
				"'150','90','95','90','0','90','145','98','0','90','175','90','0','90','180','76','0','90','185','76','90','90','50','80','0','90');");

		mDB.execSQL("REPLACE INTO tbl_dbQr(indexName,profileName,memo,pValue," +
				"ph01_temp,ph01_hp,rp01_temp,rp01_hp,hd01_time," +
				"hd01_hp,rp02_temp,rp02_hp,hd02_time,hd02_hp,rp03_temp," +
				"rp03_hp,hd03_time,hd03_hp,rp04_temp,rp04_hp,hd04_time,hd04_hp," +
				"rp05_temp,rp05_hp,hd05_time,hd05_hp,rp06_temp,rp06_hp,hd06_time,hd06_hp) " +
				"VALUES('GUATEMALA ATITLAN CRERRO DE ORO (dark)','GUATEMALA ATITLAN CRERRO DE ORO (dark)','" + mCtx.getResources().getString(R.string.memo_c) + "','" + mCtx.getResources().getString(R.string.memo_c_one) + "'," +
				"'140','90','100','98','0','90','145','98','0','90','175','85','0','90','180','76','0','90','189','76','50','90','196','76','0','90');");

		mDB.execSQL("REPLACE INTO tbl_dbQr(indexName,profileName,memo,pValue," +
				"ph01_temp,ph01_hp,rp01_temp,rp01_hp,hd01_time," +
				"hd01_hp,rp02_temp,rp02_hp,hd02_time,hd02_hp,rp03_temp," +
				"rp03_hp,hd03_time,hd03_hp,rp04_temp,rp04_hp,hd04_time,hd04_hp," +
				"rp05_temp,rp05_hp,hd05_time,hd05_hp,rp06_temp,rp06_hp,hd06_time,hd06_hp) " +
				"VALUES('KENYA AA TOP LOT 420','KENYA AA TOP LOT 420','" + mCtx.getResources().getString(R.string.memo_h) + "','" + mCtx.getResources().getString(R.string.memo_h_one) + "'," +
				"'150','90','95','90','0','90','145','98','0','90','175','90','0','90','180','81','0','90','186','81','80','90','0','90','30','90');");

		mDB.execSQL("REPLACE INTO tbl_dbQr(indexName,profileName,memo,pValue," +
				"ph01_temp,ph01_hp,rp01_temp,rp01_hp,hd01_time," +
				"hd01_hp,rp02_temp,rp02_hp,hd02_time,hd02_hp,rp03_temp," +
				"rp03_hp,hd03_time,hd03_hp,rp04_temp,rp04_hp,hd04_time,hd04_hp," +
				"rp05_temp,rp05_hp,hd05_time,hd05_hp,rp06_temp,rp06_hp,hd06_time,hd06_hp) " +
				"VALUES('ETHIOPIA YIRGACHEFFE G-1 NATURAL WOTE KONGA','ETHIOPIA YIRGACHEFFE G-1 NATURAL WOTE KONGA','" + mCtx.getResources().getString(R.string.memo_d) + "','" + mCtx.getResources().getString(R.string.memo_d_one) + "'," +
				"'150','90','95','90','0','90','145','98','0','90','175','90','0','90','180','81','0','90','186','81','80','0','90','90','30','90');");

		mDB.execSQL("REPLACE INTO tbl_dbQr(indexName,profileName,memo,pValue," +
				"ph01_temp,ph01_hp,rp01_temp,rp01_hp,hd01_time," +
				"hd01_hp,rp02_temp,rp02_hp,hd02_time,hd02_hp,rp03_temp," +
				"rp03_hp,hd03_time,hd03_hp,rp04_temp,rp04_hp,hd04_time,hd04_hp," +
				"rp05_temp,rp05_hp,hd05_time,hd05_hp,rp06_temp,rp06_hp,hd06_time,hd06_hp) " +
				"VALUES('ETHIOPIA SIDAMO ARDI','ETHIOPIA SIDAMO ARDI','" + mCtx.getResources().getString(R.string.memo_e) + "','" + mCtx.getResources().getString(R.string.memo_e_one) + "'," +
				"'150','90','95','90','0','90','145','98','0','90','175','90','0','90','180','77','0','90','186','77','60','90','50','77','0','90');");

		mDB.execSQL("REPLACE INTO tbl_dbQr(indexName,profileName,memo,pValue," +
				"ph01_temp,ph01_hp,rp01_temp,rp01_hp,hd01_time," +
				"hd01_hp,rp02_temp,rp02_hp,hd02_time,hd02_hp,rp03_temp," +
				"rp03_hp,hd03_time,hd03_hp,rp04_temp,rp04_hp,hd04_time,hd04_hp," +
				"rp05_temp,rp05_hp,hd05_time,hd05_hp,rp06_temp,rp06_hp,hd06_time,hd06_hp) " +
				"VALUES('MAISTER BLENDING','MAISTER BLENDING','" + mCtx.getResources().getString(R.string.memo_f) + "','" + mCtx.getResources().getString(R.string.memo_f_one) + "'," +
				"'140','90','100','98','0','90','145','98','0','90','175','85','0','90','180','80','0','90','195','80','20','90','197','80','0','90');");

		mDB.execSQL("REPLACE INTO tbl_dbQr(indexName,profileName,memo,pValue," +
				"ph01_temp,ph01_hp,rp01_temp,rp01_hp,hd01_time," +
				"hd01_hp,rp02_temp,rp02_hp,hd02_time,hd02_hp,rp03_temp," +
				"rp03_hp,hd03_time,hd03_hp,rp04_temp,rp04_hp,hd04_time,hd04_hp," +
				"rp05_temp,rp05_hp,hd05_time,hd05_hp,rp06_temp,rp06_hp,hd06_time,hd06_hp) " +
				"VALUES('LATTE KILL BLENDING','LATTE KILL BLENDING','" + mCtx.getResources().getString(R.string.memo_g) + "','" + mCtx.getResources().getString(R.string.memo_g_one) + "'," +
				"'140','90','100','98','0','90','145','98','0','90','175','85','0','90','180','80','0','90','195','80','30','90','200','80','0','90');");

	}

	// qr 코드 검색
	public QrProfileInfoVO getQrProfile(String indexName) {
		// Starts blank, so an unknown indexName returns an empty QrProfileInfoVO, not null.
		QrProfileInfoVO vo = new QrProfileInfoVO();
		String query = "SELECT * FROM tbl_dbQr WHERE indexName=?;";
		// indexName is the primary key, so at most one row matches.
		Cursor c = mDB.rawQuery(query, bindArgs(indexName));

		while (c.moveToNext()) {
			vo = new QrProfileInfoVO();

			vo.setIndexName(c.getString(c.getColumnIndex("indexName")));
			vo.setProfileName(c.getString(c.getColumnIndex("profileName")));
			vo.setMemo(c.getString(c.getColumnIndex("memo")));
			vo.setpValue(c.getString(c.getColumnIndex("pValue")));
			vo.setPh1_temp(c.getInt(c.getColumnIndex("ph01_temp")));
			vo.setPh1_heat(c.getInt(c.getColumnIndex("ph01_hp")));
			vo.setRp1_temp(c.getInt(c.getColumnIndex("rp01_temp")));
			vo.setRp1_hp(c.getInt(c.getColumnIndex("rp01_hp")));
			// This table has hd time columns where the two profile tables have hd temp, so the VO
			// is filled through the setHdN_time setters.
			vo.setHd1_time(c.getInt(c.getColumnIndex("hd01_time")));
			vo.setHd1_hp(c.getInt(c.getColumnIndex("hd01_hp")));
			vo.setRp2_temp(c.getInt(c.getColumnIndex("rp02_temp")));
			vo.setRp2_hp(c.getInt(c.getColumnIndex("rp02_hp")));
			vo.setHd2_time(c.getInt(c.getColumnIndex("hd02_time")));
			vo.setHd2_hp(c.getInt(c.getColumnIndex("hd02_hp")));
			vo.setRp3_temp(c.getInt(c.getColumnIndex("rp03_temp")));
			vo.setRp3_hp(c.getInt(c.getColumnIndex("rp03_hp")));
			vo.setHd3_time(c.getInt(c.getColumnIndex("hd03_time")));
			vo.setHd3_hp(c.getInt(c.getColumnIndex("hd03_hp")));
			vo.setRp4_temp(c.getInt(c.getColumnIndex("rp04_temp")));
			vo.setRp4_hp(c.getInt(c.getColumnIndex("rp04_hp")));
			vo.setHd4_time(c.getInt(c.getColumnIndex("hd04_time")));
			vo.setHd4_hp(c.getInt(c.getColumnIndex("hd04_hp")));
			vo.setRp5_temp(c.getInt(c.getColumnIndex("rp05_temp")));
			vo.setRp5_hp(c.getInt(c.getColumnIndex("rp05_hp")));
			vo.setHd5_time(c.getInt(c.getColumnIndex("hd05_time")));
			vo.setHd5_hp(c.getInt(c.getColumnIndex("hd05_hp")));
			vo.setRp6_temp(c.getInt(c.getColumnIndex("rp06_temp")));
			vo.setRp6_hp(c.getInt(c.getColumnIndex("rp06_hp")));
			vo.setHd6_time(c.getInt(c.getColumnIndex("hd06_time")));
			vo.setHd6_hp(c.getInt(c.getColumnIndex("hd06_hp")));
		}
		c.close();

		return vo;
	}

	public void setRestoreTime(String value, String backupTime) {
		// REPLACE rewrites the whole 'myId' row, so the current backup time must be passed in too;
		// without it, backupTime would fall back to its default 'empty'. Example:
		// setRestoreTime("r2", currentBackup) changes only restoreTime.
		mDB.execSQL("REPLACE INTO tbl_backupTime(userId,restoreTime,backupTime) VALUES('myId',?,?);", bindArgs(value, backupTime));
	}

	public void setBackUpTime(String value, String restoreTime) {
		// Mirror of setRestoreTime. The first argument becomes backupTime and the second keeps
		// restoreTime, since REPLACE drops the old row.
		mDB.execSQL("REPLACE INTO tbl_backupTime(userId,backupTime,restoreTime) VALUES('myId',?,?);", bindArgs(value, restoreTime));
	}

	public String getRestoreTime() {
		// No WHERE clause. The setters here write only the 'myId' row, so the first row read is
		// that one.
		String query = "SELECT restoreTime FROM tbl_backupTime;";

		Cursor c = mDB.rawQuery(query, null);

		if (c.moveToNext()) {
			String restoreTime = c.getString(c.getColumnIndex("restoreTime"));
			c.close();
			return restoreTime;

		} else {
			c.close();
		}

		// With no row the text "null" is returned. A row whose column was never set holds 'empty'
		// instead.
		return "null";
	}

	public String getBackUpTime() {
		// Same as getRestoreTime, for the backupTime column.
		String query = "SELECT backupTime FROM tbl_backupTime;";

		Cursor c = mDB.rawQuery(query, null);

		if (c.moveToNext()) {
			String backupTime = c.getString(c.getColumnIndex("backupTime"));
			c.close();
			return backupTime;

		} else {
			c.close();
		}

		// Again the text "null" when the table is empty.
		return "null";
	}


	public void setStarGray(ProfileInfoVO vo) {
		// Matched by virKey, so at most one row changes. select sorts star 1 ahead of 0.
		mDB.execSQL("UPDATE tbl_profileInfo SET star='0' WHERE virKey=?;",
				bindArgs(vo.getVirKey()));
	}

	public void setStarRed(ProfileInfoVO vo) {
		// Sets the value 1 that select's descending order lists first.
		mDB.execSQL("UPDATE tbl_profileInfo SET star='1' WHERE virKey=?;",
				bindArgs(vo.getVirKey()));
	}


	public void reSetNewProfileImg() {
		// Clears newProfile on every row at once. Elsewhere newProfile is set per row by insert
		// and updateProfileOverwrite.
		mDB.execSQL("UPDATE tbl_profileInfo SET newProfile='0';");
	}

	public void close() {
		// Closes the shared static connection, so later queries on any instance throw until open()
		// runs again.
		mDB.close();
	}

	/**
	 * An inner class so open() can build it with the outer instance's context. It only creates the
	 * schema.
	 */
	private class DatabaseHelper extends SQLiteOpenHelper {

		public DatabaseHelper(Context context, String name,
		                      SQLiteDatabase.CursorFactory factory, int version) {
			super(context, name, factory, version);
		}

		// TABLE 새로 만들기
		@Override
		public void onCreate(SQLiteDatabase db) {

			// virKey is the only key. profileName has no unique constraint, which is why the
			// name-based reads, updates and deletes can touch several rows. Every step column
			// defaults to 0, so a row inserted without one reads back as 0.
			db.execSQL("create table tbl_profileInfo(virKey varchar(255) primary key,nation varchar(100) default 'empty', download integer default 0, money integer default 0, userId varchar(20) default 'empty', star integer default 0, newProfile integer default 0, profileName varchar(100) , memo varchar(255) default 'empty', m_time varchar(50) default '0', ph01_temp integer default 0, ph01_hp  integer default 0, rp01_temp integer default 0, rp01_hp  integer default 0, hd01_temp integer default 0, hd01_hp  integer default 0, rp02_temp integer default 0, rp02_hp  integer default 0, hd02_temp integer default 0, hd02_hp  integer default 0, rp03_temp integer default 0, rp03_hp  integer default 0, hd03_temp integer default 0, hd03_hp  integer default 0, rp04_temp integer default 0, rp04_hp  integer default 0, hd04_temp integer default 0, hd04_hp  integer default 0, rp05_temp integer default 0, rp05_hp  integer default 0, hd05_temp integer default 0, hd05_hp  integer default 0, rp06_temp integer default 0, rp06_hp  integer default 0, hd06_temp integer default 0, hd06_hp  integer default 0); ");
			// graphName is the key. The four series are text, and the modeTime columns have no
			// default, so they read back as null until insertGraph or replaceTempGraph1 to 3 write
			// them.
			db.execSQL("create table tbl_graph(graphName varchar(255) primary key,graphXValue text, graphDrum text , graphBean text , graphHeat text , " +
					"modeTimeCC varchar(255) , modeTimeFC varchar(255) , modeTimeSC varchar(255) , modeTimeEject varchar(255) , " +
					"graphCC integer default 0, graphCCTime integer default 0, graphCCBean integer default 0, graphCCDrum integer default 0, graphCCHeat integer default 0, " +
					"graphFC integer default 0, graphFCTime integer default 0, graphFCBean integer default 0, graphFCDrum integer default 0, graphFCHeat integer default 0, " +
					"graphEJTime integer default 0, graphEJBean integer default 0, graphEJDrum integer default 0, graphEJHeat integer default 0, " +
					"graphSC integer default 0, graphSCHeat integer default 0, graphSCTime integer default 0, graphSCBean integer default 0, graphSCDrum integer default 0); ");
			// Device profiles are keyed by the pair (address, proNum), which is what
			// insertMProfile's REPLACE overwrites by. Unlike tbl_profileInfo, this table has no
			// m_time column.
			db.execSQL("create table tbl_profileInfo_m(proNum varchar(100) default 'empty',address varchar(255) ,nation varchar(100) default 'empty', download integer default 0, money integer default 0, userId varchar(20) default 'empty', star integer default 0, newProfile integer default 0, profileName varchar(100) , memo varchar(255) default 'empty', ph01_temp integer default 0, ph01_hp  integer default 0, rp01_temp integer default 0, rp01_hp  integer default 0, hd01_temp integer default 0, hd01_hp  integer default 0, rp02_temp integer default 0, rp02_hp  integer default 0, hd02_temp integer default 0, hd02_hp  integer default 0, rp03_temp integer default 0, rp03_hp  integer default 0, hd03_temp integer default 0, hd03_hp  integer default 0, rp04_temp integer default 0, rp04_hp  integer default 0, hd04_temp integer default 0, hd04_hp  integer default 0, rp05_temp integer default 0, rp05_hp  integer default 0, hd05_temp integer default 0, hd05_hp  integer default 0, rp06_temp integer default 0, rp06_hp  integer default 0, hd06_temp integer default 0, hd06_hp  integer default 0, PRIMARY KEY(address,proNum)); ");
			// Holds the single flag row that getTempFlag reads and tFlagUpdate writes.
			db.execSQL("create table tbl_temper(machineKey varchar(255) ,tFlag integer default 0, PRIMARY KEY(machineKey)); ");
			// Preset table keyed by indexName. Its hold steps use hd0N_time columns rather than
			// the hd0N_temp columns of the two profile tables.
			db.execSQL("create table tbl_dbQr(indexName varchar(100) ,nation varchar(100) default 'empty', download integer default 0, money integer default 0, userId varchar(20) default 'empty', star integer default 0, newProfile integer default 0, profileName varchar(100) , memo text default 'empty', pValue text default 'empty', ph01_temp integer default 0, ph01_hp integer default 0, rp01_temp integer default 0, rp01_hp integer default 0, hd01_time integer default 0, hd01_hp integer default 0, rp02_temp integer default 0, rp02_hp integer default 0, hd02_time integer default 0, hd02_hp integer default 0, rp03_temp integer default 0, rp03_hp integer default 0, hd03_time integer default 0, hd03_hp integer default 0, rp04_temp integer default 0, rp04_hp integer default 0, hd04_time integer default 0, hd04_hp integer default 0, rp05_temp integer default 0, rp05_hp integer default 0, hd05_time integer default 0, hd05_hp integer default 0, rp06_temp integer default 0, rp06_hp integer default 0, hd06_time integer default 0, hd06_hp integer default 0, PRIMARY KEY(indexName)); ");


			// One row per userId. Only 'myId' is written here, and both times default to 'empty'.
			db.execSQL("create table tbl_backupTime(userId varchar(100),restoreTime varchar(100) default 'empty' ,backupTime varchar(100) default 'empty' , PRIMARY KEY(userId)); ");
		}

		/**
		 * Empty. When DATABASE_VERSION is above the version stored in an existing file, only the
		 * stored number changes and no statement runs. Tables keep the columns they were created
		 * with, and changes to onCreate reach only newly created files.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}
}
