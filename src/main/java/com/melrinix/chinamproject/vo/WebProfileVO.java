package com.melrinix.chinamproject.vo;

/**
 * Web-side profile with the same preheat and six-pair layout as QrProfileInfoVO. It has no
 * accessors or toString, so its fields can only be read or written through reflection.
 */
public class WebProfileVO {
	private String profileName;
	
	private int ph1_temp; //preheating phase 1 temp
	private int ph1_heat; //preheating phase 1 heat
	
	private int rp1_temp; //reading phase 1 temp
	private int rp1_hp; //reading phase 1heat
	
	/**
	 * This is a temperature, whereas QrProfileInfoVO keeps a time in the matching hd1_time slot.
	 */
	private int hd1_temp; //denature 1 temp
	private int hd1_hp; //denature 1 heating
	
	private int rp2_temp; //reading phase 2 temp
	private int rp2_hp; //reading phase 2 heat
	
	private int hd2_temp; //denature 2 temp
	private int hd2_hp; //denature 2 heating
	
	private int rp3_temp; //reading phase 3 temp
	private int rp3_hp; //reading phase 3 heat
	
	private int hd3_temp; //denature 3 temp
	private int hd3_hp; //denature 3 heating
	
	private int rp4_temp; //reading phase 4 temp
	private int rp4_hp; //reading phase 4 heat
	
	private int hd4_temp; //denature 4 temp
	private int hd4_hp; //denature 4 heating
	
	private int rp5_temp; //reading phase 5 temp
	private int rp5_hp; //reading phase 5 heat
	
	private int hd5_temp; //denature 5 temp
	private int hd5_hp; //denature 5 heating
	
	private int rp6_temp; //reading phase 6 temp
	private int rp6_hp; //reading phase 6 heat
	
	private int hd6_temp; //denature 6 temp
	private int hd6_hp; //denature 6 heating
	
	/**
	 * Time is held as a String, not a number, so any parsing or format rules belong to the code
	 * that fills it.
	 */
	private String time;
	private String virKey;
	private String memo;
}
