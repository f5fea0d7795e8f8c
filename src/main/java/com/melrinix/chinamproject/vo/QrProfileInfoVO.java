package com.melrinix.chinamproject.vo;

/**
 * Plain holder for one QR profile: a preheat step, then six pairs of reading and heat-denaturing
 * settings. Nothing is validated; int fields default to 0 and String fields to null until set.
 */
public class QrProfileInfoVO {
	
	private String indexName; //인덱스의 이름(name)
	private String profileName; //컴퓨터가 이해할 수 있는 프로파일의 이름
	private String memo; //인덱스에 대한 간단한 설명
	/**
	 * Unlike profileName and indexName, this is the name the testing process uses to look up the
	 * profile, so the two may differ.
	 */
	private String pValue; //테스팅 프로세쓰의 프로파일을 참조하는 이름..
	
	//for QR (ph)
	private int ph1_temp;  // preheat의 온도
	/**
	 * Unlike every other phase, the preheat step has no "_hp" field, only ph1_heat, so loops or
	 * mappers that build names as prefix + "_hp" will miss it.
	 */
	private int ph1_heat;
	
	//for QR (reading phase)
	private int rp1_temp;  // reading phase 1의 온도
	private int rp1_hp;  // reading phase 1의 전력량
	
	//for QR(heat denaturing phase)
	private int hd1_time;  // heating phase 1의 시간
	private int hd1_hp;  // heating phase 1의 전력량
	
	//for QR (reading phase)
	private int rp2_temp;  // reading phase 2의 온도
	private int rp2_hp;  // reading phase 2의 전력량
	
	//for QR(heat denaturing phase)
	private int hd2_time;  // heating phase 2의 시간
	private int hd2_hp;  // heating phase 2의 전력량
	
	//for QR (reading phase)
	private int rp3_temp;  // reading phase 3의 온도
	private int rp3_hp;  // reading phase 3의 전력량
	
	//for QR(heat denaturing phase)
	private int hd3_time;  // heating phase 3의 시간
	private int hd3_hp;  // heating phase 3의 전력량
	
	//for QR (reading phase)
	private int rp4_temp;  // reading phase 4의 온도
	private int rp4_hp;  // reading phase 4의 전력량
	
	//for QR(heat denaturing phase)
	private int hd4_time;  // heating phase 4의 시간
	private int hd4_hp;  // heating phase 4의 전력량
	
	//for QR (reading phase)
	private int rp5_temp;  // reading phase 5의 온도
	private int rp5_hp;  // reading phase 5의 전력량
	
	//for QR(heat denaturing phase)
	private int hd5_time;  // heating phase 5의 시간
	private int hd5_hp;  // heating phase 5의 전력량
	
	//for QR (reading phase)
	private int rp6_temp;  // reading phase 6의 온도
	private int rp6_hp;  // reading phase 6의 전력량
	
	//for QR(heat denaturing phase)
	private int hd6_time;  // heating phase 6의 시간
	private int hd6_hp;  // heating phase 6의 전력량
	
	/**
	 * Prints every field in phase order, rp1, hd1, rp2 … hd6. A field added or renamed must also
	 * be added here, or it will be missing from log output.
	 */
	@Override
	public String toString() {
		return "QrProfileInfoVO [indexName=" + indexName + ", profileName=" + profileName + ", memo=" + memo
				+ ", pValue=" + pValue + ", ph1_temp=" + ph1_temp + ", ph1_heat=" + ph1_heat + ", rp1_temp=" + rp1_temp
				+ ", rp1_hp=" + rp1_hp + ", hd1_time=" + hd1_time + ", hd1_hp=" + hd1_hp + ", rp2_temp=" + rp2_temp
				+ ", rp2_hp=" + rp2_hp + ", hd2_time=" + hd2_time + ", hd2_hp=" + hd2_hp + ", rp3_temp=" + rp3_temp
				+ ", rp3_hp=" + rp3_hp + ", hd3_time=" + hd3_time + ", hd3_hp=" + hd3_hp + ", rp4_temp=" + rp4_temp
				+ ", rp4_hp=" + rp4_hp + ", hd4_time=" + hd4_time + ", hd4_hp=" + hd4_hp + ", rp5_temp=" + rp5_temp
				+ ", rp5_hp=" + rp5_hp + ", hd5_time=" + hd5_time + ", hd5_hp=" + hd5_hp + ", rp6_temp=" + rp6_temp
				+ ", rp6_hp=" + rp6_hp + ", hd6_time=" + hd6_time + ", hd6_hp=" + hd6_hp + "]";
	}
	
	public String getIndexName() {
		return indexName;
	}
	public void setIndexName(String indexName) {
		this.indexName = indexName;
	}
	public String getProfileName() {
		return profileName;
	}
	public void setProfileName(String profileName) {
		this.profileName = profileName;
	}
	public String getMemo() {
		return memo;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}
	/**
	 * getpValue and setpValue keep the lowercase "p" that JavaBeans naming gives a property whose
	 * second letter is uppercase. Renaming them to getPValue can break mappers that bind by
	 * property name.
	 */
	public String getpValue() {
		return pValue;
	}
	public void setpValue(String pValue) {
		this.pValue = pValue;
	}
	public int getPh1_temp() {
		return ph1_temp;
	}
	public void setPh1_temp(int ph1_temp) {
		this.ph1_temp = ph1_temp;
	}
	public int getPh1_heat() {
		return ph1_heat;
	}
	public void setPh1_heat(int ph1_heat) {
		this.ph1_heat = ph1_heat;
	}
	public int getRp1_temp() {
		return rp1_temp;
	}
	public void setRp1_temp(int rp1_temp) {
		this.rp1_temp = rp1_temp;
	}
	public int getRp1_hp() {
		return rp1_hp;
	}
	public void setRp1_hp(int rp1_hp) {
		this.rp1_hp = rp1_hp;
	}
	public int getHd1_time() {
		return hd1_time;
	}
	public void setHd1_time(int hd1_time) {
		this.hd1_time = hd1_time;
	}
	public int getHd1_hp() {
		return hd1_hp;
	}
	public void setHd1_hp(int hd1_hp) {
		this.hd1_hp = hd1_hp;
	}
	public int getRp2_temp() {
		return rp2_temp;
	}
	public void setRp2_temp(int rp2_temp) {
		this.rp2_temp = rp2_temp;
	}
	public int getRp2_hp() {
		return rp2_hp;
	}
	public void setRp2_hp(int rp2_hp) {
		this.rp2_hp = rp2_hp;
	}
	public int getHd2_time() {
		return hd2_time;
	}
	public void setHd2_time(int hd2_time) {
		this.hd2_time = hd2_time;
	}
	public int getHd2_hp() {
		return hd2_hp;
	}
	public void setHd2_hp(int hd2_hp) {
		this.hd2_hp = hd2_hp;
	}
	public int getRp3_temp() {
		return rp3_temp;
	}
	public void setRp3_temp(int rp3_temp) {
		this.rp3_temp = rp3_temp;
	}
	public int getRp3_hp() {
		return rp3_hp;
	}
	public void setRp3_hp(int rp3_hp) {
		this.rp3_hp = rp3_hp;
	}
	public int getHd3_time() {
		return hd3_time;
	}
	public void setHd3_time(int hd3_time) {
		this.hd3_time = hd3_time;
	}
	public int getHd3_hp() {
		return hd3_hp;
	}
	public void setHd3_hp(int hd3_hp) {
		this.hd3_hp = hd3_hp;
	}
	public int getRp4_temp() {
		return rp4_temp;
	}
	public void setRp4_temp(int rp4_temp) {
		this.rp4_temp = rp4_temp;
	}
	public int getRp4_hp() {
		return rp4_hp;
	}
	public void setRp4_hp(int rp4_hp) {
		this.rp4_hp = rp4_hp;
	}
	public int getHd4_time() {
		return hd4_time;
	}
	public void setHd4_time(int hd4_time) {
		this.hd4_time = hd4_time;
	}
	public int getHd4_hp() {
		return hd4_hp;
	}
	public void setHd4_hp(int hd4_hp) {
		this.hd4_hp = hd4_hp;
	}
	public int getRp5_temp() {
		return rp5_temp;
	}
	public void setRp5_temp(int rp5_temp) {
		this.rp5_temp = rp5_temp;
	}
	public int getRp5_hp() {
		return rp5_hp;
	}
	public void setRp5_hp(int rp5_hp) {
		this.rp5_hp = rp5_hp;
	}
	public int getHd5_time() {
		return hd5_time;
	}
	public void setHd5_time(int hd5_time) {
		this.hd5_time = hd5_time;
	}
	public int getHd5_hp() {
		return hd5_hp;
	}
	public void setHd5_hp(int hd5_hp) {
		this.hd5_hp = hd5_hp;
	}
	public int getRp6_temp() {
		return rp6_temp;
	}
	public void setRp6_temp(int rp6_temp) {
		this.rp6_temp = rp6_temp;
	}
	public int getRp6_hp() {
		return rp6_hp;
	}
	public void setRp6_hp(int rp6_hp) {
		this.rp6_hp = rp6_hp;
	}
	public int getHd6_time() {
		return hd6_time;
	}
	public void setHd6_time(int hd6_time) {
		this.hd6_time = hd6_time;
	}
	public int getHd6_hp() {
		return hd6_hp;
	}
	public void setHd6_hp(int hd6_hp) {
		this.hd6_hp = hd6_hp;
	}
	
	
}
