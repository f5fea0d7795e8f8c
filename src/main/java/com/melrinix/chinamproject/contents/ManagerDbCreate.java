/*
 * Defines, as string constants, the SQLite column names and create-table statements for six
 * tables: a machine flag table, a backup and restore time table, a local profile table, a graph
 * table, a second profile table keyed by address and number, and a QR profile table. The three
 * profile tables share a block of descriptive columns followed by 26 integer setting columns,
 * built from the PH01, RP01 to RP06 and HD01 to HD06 name constants, each defaulting to 0. Each
 * statement is assembled from the same constants that name its columns, so renaming a constant
 * changes the table and every query that uses that constant together. Columns written as literals
 * inside a statement have no constant to follow.
 */
package com.melrinix.chinamproject.contents;

import android.provider.BaseColumns;

/**
 * Holds only the nested constants class and declares no members of its own.
 */
public class ManagerDbCreate {
	/**
	 * Implementing BaseColumns brings its _ID and _COUNT constants into this class alongside the
	 * names below.
	 */
	public static final class CreateDB implements BaseColumns {
		
		/**
		 * Each stage has a temperature column and a matching _HP column. PH01 appears once and RP
		 * and HD run from 01 to 06, which gives 13 pairs, or 26 setting columns, in each profile
		 * table.
		 */
		public static final String PH01_TEMP="ph01_temp";
		public static final String PH01_HP="ph01_hp ";
		public static final String RP01_TEMP="rp01_temp";
		public static final String RP01_HP="rp01_hp ";
		public static final String HD01_TEMP="hd01_temp";
		public static final String HD01_HP="hd01_hp ";
		public static final String RP02_TEMP="rp02_temp";
		public static final String RP02_HP="rp02_hp ";
		public static final String HD02_TEMP="hd02_temp";
		public static final String HD02_HP="hd02_hp ";
		public static final String RP03_TEMP="rp03_temp";
		public static final String RP03_HP="rp03_hp ";
		public static final String HD03_TEMP="hd03_temp";
		public static final String HD03_HP="hd03_hp ";
		public static final String RP04_TEMP="rp04_temp";
		public static final String RP04_HP="rp04_hp ";
		public static final String HD04_TEMP="hd04_temp";
		public static final String HD04_HP="hd04_hp ";	
		public static final String RP05_TEMP="rp05_temp";
		public static final String RP05_HP="rp05_hp ";
		public static final String HD05_TEMP="hd05_temp";
		public static final String HD05_HP="hd05_hp ";
		public static final String RP06_TEMP="rp06_temp";
		public static final String RP06_HP="rp06_hp ";
		public static final String HD06_TEMP="hd06_temp";
		public static final String HD06_HP="hd06_hp ";
		
		/**
		 * One row per machineKey; tFlag is an integer that reads 0 when a row is inserted without
		 * it.
		 */
		public static final String _TABLENAME_TEMP="tbl_temper";
		public static final String _CREATE_TEMP = "create table "+_TABLENAME_TEMP+"(machineKey varchar(255) ,tFlag integer default 0," +
				" PRIMARY KEY(machineKey)); ";
			
		/**
		 * One row per userId; both time columns are text and read 'empty' until a time has been
		 * written.
		 */
		public static final String _TABLENAME_TIME="tbl_backupTime";
		public static final String _CREATE_TIME = "create table "+_TABLENAME_TIME+"(userId varchar(100),restoreTime varchar(100) default 'empty' ," +
				"backupTime varchar(100) default 'empty' , PRIMARY KEY(userId)); ";

		public static final String VIRKEY="virKey";
		public static final String PROFILENAME="profileName";
		public static final String TIME="m_time";
		public static final String MEMO="memo";
		/**
		 * The main local profile table, keyed by virKey. The statement below gives it 10
		 * descriptive columns (virKey, nation, download, money, userId, star, newProfile,
		 * profileName, memo, m_time) plus the 26 setting columns, 36 in all.
		 */
		public static final String _TABLENAME="tbl_profileInfo";
		/**
		 * profileName has no default, so a row inserted without it holds NULL there. Other columns
		 * get 'empty', 0, or for m_time the text '0'.
		 */
		public static final String _CREATE = "create table "+_TABLENAME+"("+VIRKEY+" varchar(255) primary key,nation"
				+" varchar(100) default 'empty', download integer default 0, money integer default 0"
				+", userId varchar(20) default 'empty', star integer default 0"
				+", newProfile integer default 0, "+PROFILENAME+" varchar(100) "+", "+MEMO+" varchar(255) default 'empty', "
				+ TIME + " varchar(50) default '0', "
				+ PH01_TEMP + " integer default 0, "+PH01_HP+" integer default 0, "
				+ RP01_TEMP + " integer default 0, "+RP01_HP+" integer default 0, "
				+ HD01_TEMP + " integer default 0, "+HD01_HP+" integer default 0, "
				+ RP02_TEMP + " integer default 0, "+RP02_HP+" integer default 0, "
				+ HD02_TEMP + " integer default 0, "+HD02_HP+" integer default 0, "
				+ RP03_TEMP + " integer default 0, "+RP03_HP+" integer default 0, "
				+ HD03_TEMP + " integer default 0, "+HD03_HP+" integer default 0, "
				+ RP04_TEMP + " integer default 0, "+RP04_HP+" integer default 0, "
				+ HD04_TEMP + " integer default 0, "+HD04_HP+" integer default 0, "
				+ RP05_TEMP + " integer default 0, "+RP05_HP+" integer default 0, "
				+ HD05_TEMP + " integer default 0, "+HD05_HP+" integer default 0, "
				+ RP06_TEMP + " integer default 0, "+RP06_HP+" integer default 0, "
				+ HD06_TEMP + " integer default 0, "+HD06_HP+" integer default 0); ";


		/**
		 * Apart from graphName and graphXValue, these names come in four groups, CC, FC, EJ and
		 * SC, each with time, bean, drum and heat columns. CC, FC and SC also have a bare marker
		 * column, but EJ has none.
		 */
		public static final String _GRAPHNAME = "graphName";
		public static final String _GRAPHXVALUE = "graphXValue";
		public static final String _GRAPHDRUM = "graphDrum";
		public static final String _GRAPHBEAN = "graphBean";
		public static final String _GRAPHHEAT = "graphHeat";
		
		public static final String _GRAPHCC = "graphCC";
		public static final String _GRAPHCCTIME = "graphCCTime";
		public static final String _GRAPHCCBEAN = "graphCCBean";
		public static final String _GRAPHCCDRUM = "graphCCDrum";
		public static final String _GRAPHCCHEAT = "graphCCHeat";
		
		public static final String _GRAPHFC = "graphFC";
		public static final String _GRAPHFCTIME = "graphFCTime";
		public static final String _GRAPHFCBEAN = "graphFCBean";
		public static final String _GRAPHFCDRUM = "graphFCDrum";
		public static final String _GRAPHFCHEAT = "graphFCHeat";

		public static final String _GRAPHEJTIME = "graphEJTime";
		public static final String _GRAPHEJBEAN = "graphEJBean";
		public static final String _GRAPHEJDRUM = "graphEJDrum";
		public static final String _GRAPHEJHEAT = "graphEJHeat";

		public static final String _GRAPHSC = "graphSC";
		public static final String _GRAPHSCHEAT = "graphSCHeat";
		public static final String _GRAPHSCTIME = "graphSCTime";
		public static final String _GRAPHSCBEAN = "graphSCBean";
		public static final String _GRAPHSCDRUM = "graphSCDrum";
		
		
		
		/**
		 * graphName is the primary key. graphXValue, graphDrum, graphBean and graphHeat are text,
		 * and the four modeTime columns are varchar with no default.
		 */
		public static final String _TABLENAME_G="tbl_graph";
		/**
		 * Produces 28 columns: 5 text ones, 4 modeTime strings and 19 integer group columns
		 * defaulting to 0, so a row saved without its marker values reads 0 for each of them.
		 */
		public static final String _CREATE_G = "create table "+_TABLENAME_G+"("+_GRAPHNAME+" varchar(255) primary key,"+_GRAPHXVALUE+" text, "
				+ _GRAPHDRUM +" text , "+ _GRAPHBEAN +" text , "+ _GRAPHHEAT +" text , modeTimeCC varchar(255) , modeTimeFC varchar(255) , modeTimeSC varchar(255) , modeTimeEject varchar(255) , "
				+ _GRAPHCC+ " integer default 0, "+_GRAPHCCTIME+" integer default 0, "+_GRAPHCCBEAN+" integer default 0, "+_GRAPHCCDRUM+" integer default 0, "
				+ _GRAPHCCHEAT + " integer default 0, "
				+ _GRAPHFC+ " integer default 0, "+_GRAPHFCTIME+" integer default 0, "+_GRAPHFCBEAN+" integer default 0, "+_GRAPHFCDRUM+" integer default 0, "
				+ _GRAPHFCHEAT + " integer default 0, "
				+ _GRAPHEJTIME+" integer default 0, "+_GRAPHEJBEAN+" integer default 0, "+_GRAPHEJDRUM+" integer default 0, "+_GRAPHEJHEAT + " integer default 0, "
				+ _GRAPHSC + " integer default 0, "+ _GRAPHSCHEAT + " integer default 0, "+_GRAPHSCTIME+" integer default 0, "+_GRAPHSCBEAN+" integer default 0, "
				+ _GRAPHSCDRUM + " integer default 0); ";

		/**
		 * Has the same profile columns as tbl_profileInfo, except that virKey and m_time are
		 * absent and proNum and address are added. The composite key (address, proNum) lets one
		 * proNum appear once per address.
		 */
		public static final String _TABLENAME_M="tbl_profileInfo_m";
		public static final String _CREATE_M = "create table "+_TABLENAME_M+"(proNum varchar(100) default 'empty',address varchar(255) ,nation"
				+" varchar(100) default 'empty', download integer default 0, money integer default 0"
				+", userId varchar(20) default 'empty', star integer default 0"
				+", newProfile integer default 0, "+PROFILENAME+" varchar(100) "+", "+MEMO+" varchar(255) default 'empty', "
				+ PH01_TEMP + " integer default 0, "+PH01_HP+" integer default 0, "
				+ RP01_TEMP + " integer default 0, "+RP01_HP+" integer default 0, "
				+ HD01_TEMP + " integer default 0, "+HD01_HP+" integer default 0, "
				+ RP02_TEMP + " integer default 0, "+RP02_HP+" integer default 0, "
				+ HD02_TEMP + " integer default 0, "+HD02_HP+" integer default 0, "
				+ RP03_TEMP + " integer default 0, "+RP03_HP+" integer default 0, "
				+ HD03_TEMP + " integer default 0, "+HD03_HP+" integer default 0, "
				+ RP04_TEMP + " integer default 0, "+RP04_HP+" integer default 0, "
				+ HD04_TEMP + " integer default 0, "+HD04_HP+" integer default 0, "
				+ RP05_TEMP + " integer default 0, "+RP05_HP+" integer default 0, "
				+ HD05_TEMP + " integer default 0, "+HD05_HP+" integer default 0, "
				+ RP06_TEMP + " integer default 0, "+RP06_HP+" integer default 0, "
				+ HD06_TEMP + " integer default 0, "+HD06_HP+" integer default 0, "
				+ "PRIMARY KEY(address,proNum)); ";
		
		public static final String _TABLENAME_DBQR="tbl_dbQr";
		/**
		 * Keyed by indexName. Here memo is text rather than varchar(255), and pValue is an extra
		 * text column. The hp and hold columns are written as literals, with the hold ones named
		 * hd01_time to hd06_time, so the HD0N_TEMP constants do not match this table's column
		 * names.
		 */
		public static final String _CREATE_DBQR = "create table "+_TABLENAME_DBQR+"(" + "indexName varchar(100) ,nation"
				+" varchar(100) default 'empty', download integer default 0, money integer default 0"
				+", userId varchar(20) default 'empty', star integer default 0"
				+", newProfile integer default 0, "+PROFILENAME+" varchar(100) "+", "+MEMO+" text default 'empty', "
				+ "pValue text default 'empty', "
				+ PH01_TEMP + " integer default 0, ph01_hp integer default 0, "
				+ RP01_TEMP + " integer default 0, rp01_hp integer default 0, "
				+ "hd01_time integer default 0, hd01_hp integer default 0, "
				+ RP02_TEMP + " integer default 0, rp02_hp integer default 0, "
				+ "hd02_time integer default 0, hd02_hp integer default 0, "
				+ RP03_TEMP + " integer default 0, rp03_hp integer default 0, "
				+ "hd03_time integer default 0, hd03_hp integer default 0, "
				+ RP04_TEMP + " integer default 0, rp04_hp integer default 0, "
				+ "hd04_time integer default 0, hd04_hp integer default 0, "
				+ RP05_TEMP + " integer default 0, rp05_hp integer default 0, "
				+ "hd05_time integer default 0, hd05_hp integer default 0, "
				+ RP06_TEMP + " integer default 0, rp06_hp integer default 0, "
				+ "hd06_time integer default 0, hd06_hp integer default 0, "
				+ "PRIMARY KEY(indexName)); ";
		
	}
}
