/*
 * Shows one profile's details in a popup with no title bar, built from R.layout.popup_window. All
 * the work happens in the constructor. It opens a ManagerDbHelper, hides the comment area and
 * looks up every TextView. It then fills the header fields from the ProfileInfoVO and the
 * twenty-six numbered value fields. helper.getTempFlag() decides whether the temperature values go
 * through cTof first. The dialog only shows what it is given and reports nothing back to the
 * caller.
 */
package com.melrinix.chinamproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrinix.chinamproject.R;
import com.melrinix.chinamproject.contents.ManagerDbHelper;
import com.melrinix.chinamproject.vo.ProfileInfoVO;

/*
 * 프로파일 팝업창
 * */
public class MyProfileCustomDialog extends Dialog implements View.OnClickListener{

	private Button commentBt;
	
	/**
	 * Looked up in the constructor and set to GONE, so the comment area never shows in this
	 * dialog.
	 */
	private LinearLayout commentLayout;

	private TextView tvProfileName;
	private TextView tvProfileMemo;
	private TextView tvProfileTime;
	private TextView tvProfileWriter;
	private TextView tvProfileDown;
	private TextView tvProfileMoney;
	private TextView tvProfileNation;

	/**
	 * Fields ending in tp get a *_temp value from the VO and may be converted by cTof. Fields
	 * ending in ht get the matching *_heat or *_hp value unchanged. The two digits pair each tp
	 * field with its ht field, from 01 to 06.
	 */
	private TextView ph01tp;
	private TextView ph01ht;
	private TextView rp01tp;
	private TextView rp01ht;
	private TextView hd01tp;
	private TextView hd01ht;
	private TextView rp02tp;
	private TextView rp02ht;
	private TextView hd02tp;
	private TextView hd02ht;
	private TextView rp03tp;
	private TextView rp03ht;
	private TextView hd03tp;
	private TextView hd03ht;
	private TextView rp04tp;
	private TextView rp04ht;
	private TextView hd04tp;
	private TextView hd04ht;
	private TextView rp05tp;
	private TextView rp05ht;
	private TextView hd05tp;
	private TextView hd05ht;
	private TextView rp06tp;
	private TextView rp06ht;
	private TextView hd06tp;
	private TextView hd06ht;

	/**
	 * Opened in the constructor. Here it is only read once, for the temperature flag at the branch
	 * below.
	 */
	private ManagerDbHelper helper;
	
	public MyProfileCustomDialog(Context context, ProfileInfoVO myProfileVO) {
		super(context);

		// Must come before setContentView, because Android rejects window features requested after
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.popup_window);

		helper = new ManagerDbHelper(context);
		// open() has to run before getTempFlag() is called further down in the constructor.
		helper.open();

		commentLayout = (LinearLayout) findViewById(R.id.webPopup_commentLayout);

		tvProfileName = (TextView) findViewById(R.id.webPopup_ProfileName);
		tvProfileName.setText(myProfileVO.getProfileName());
		
		commentLayout.setVisibility(View.GONE);

		tvProfileName = (TextView) findViewById(R.id.webPopup_ProfileName);
		tvProfileMemo = (TextView) findViewById(R.id.webPopup_ProfileMemo);
		tvProfileTime = (TextView) findViewById(R.id.webPopup_ProfileTime);
		tvProfileWriter = (TextView) findViewById(R.id.webPopup_ProfileWriter);
		tvProfileDown = (TextView) findViewById(R.id.webPopup_ProfileDown);
		tvProfileMoney = (TextView) findViewById(R.id.webPopup_ProfileMoney);
		tvProfileNation = (TextView) findViewById(R.id.webPopup_ProfileNation);
		
		ph01tp = (TextView) findViewById(R.id.webPopup_ph01tp);
		ph01ht = (TextView) findViewById(R.id.webPopup_ph01ht);
		rp01tp = (TextView) findViewById(R.id.webPopup_rp01tp);
		rp01ht = (TextView) findViewById(R.id.webPopup_rp01ht);
		hd01tp = (TextView) findViewById(R.id.webPopup_hd01tp);
		hd01ht = (TextView) findViewById(R.id.webPopup_hd01ht);
		rp02tp = (TextView) findViewById(R.id.webPopup_rp02tp);
		rp02ht = (TextView) findViewById(R.id.webPopup_rp02ht);
		hd02tp = (TextView) findViewById(R.id.webPopup_hd02tp);
		hd02ht = (TextView) findViewById(R.id.webPopup_hd02ht);
		rp03tp = (TextView) findViewById(R.id.webPopup_rp03tp);
		rp03ht = (TextView) findViewById(R.id.webPopup_rp03ht);
		hd03tp = (TextView) findViewById(R.id.webPopup_hd03tp);
		hd03ht = (TextView) findViewById(R.id.webPopup_hd03ht);
		rp04tp = (TextView) findViewById(R.id.webPopup_rp04tp);
		rp04ht = (TextView) findViewById(R.id.webPopup_rp04ht);
		hd04tp = (TextView) findViewById(R.id.webPopup_hd04tp);
		hd04ht = (TextView) findViewById(R.id.webPopup_hd04ht);
		rp05tp = (TextView) findViewById(R.id.webPopup_rp05tp);
		rp05ht = (TextView) findViewById(R.id.webPopup_rp05ht);
		hd05tp = (TextView) findViewById(R.id.webPopup_hd05tp);
		hd05ht = (TextView) findViewById(R.id.webPopup_hd05ht);
		rp06tp = (TextView) findViewById(R.id.webPopup_rp06tp);
		rp06ht = (TextView) findViewById(R.id.webPopup_rp06ht);
		hd06tp = (TextView) findViewById(R.id.webPopup_hd06tp);
		hd06ht = (TextView) findViewById(R.id.webPopup_hd06ht);

		// Header values get fixed prefixes by string concatenation. For example, a download count
		// of 12 shows as "Download 12", a money value of 3 as "$ 3", and a user id abc as "by.
		// abc".
		tvProfileName.setText(myProfileVO.getProfileName());
		tvProfileMemo.setText(myProfileVO.getMemo());
		tvProfileTime.setText(myProfileVO.getTime());
		tvProfileWriter.setText("by. " + myProfileVO.getUserId());
		tvProfileDown.setText("Download " + myProfileVO.getDownload());
		tvProfileMoney.setText("$ " + myProfileVO.getMoney());
		tvProfileNation.setText(myProfileVO.getNation());
		// A nonzero flag shows every tp value in Fahrenheit through cTof. A flag of 0 shows the
		// VO's numbers as they are. The ht values are never converted in either branch.
		if(helper.getTempFlag() != 0){
			// The "" + prefix turns the int into a String. Without it, setText(int) would be
			// chosen and the number would be treated as a string resource id, which is likely to
			// throw.
			ph01tp.setText(""+cTof(myProfileVO.getPh1_temp()));
			ph01ht.setText(""+myProfileVO.getPh1_heat());
			rp01tp.setText(""+cTof(myProfileVO.getRp1_temp()));
			rp01ht.setText(""+myProfileVO.getRp1_hp());
			hd01tp.setText(""+cTof(myProfileVO.getHd1_temp()));
			hd01ht.setText(""+myProfileVO.getHd1_hp());
			rp02tp.setText(""+cTof(myProfileVO.getRp2_temp()));
			rp02ht.setText(""+myProfileVO.getRp2_hp());
			hd02tp.setText(""+cTof(myProfileVO.getHd2_temp()));
			hd02ht.setText(""+myProfileVO.getHd2_hp());
			rp03tp.setText(""+cTof(myProfileVO.getRp3_temp()));
			rp03ht.setText(""+myProfileVO.getRp3_hp());
			hd03tp.setText(""+cTof(myProfileVO.getHd3_temp()));
			hd03ht.setText(""+myProfileVO.getHd3_hp());
			rp04tp.setText(""+cTof(myProfileVO.getRp4_temp()));
			rp04ht.setText(""+myProfileVO.getRp4_hp());
			hd04tp.setText(""+cTof(myProfileVO.getHd4_temp()));
			hd04ht.setText(""+myProfileVO.getHd4_hp());
			rp05tp.setText(""+cTof(myProfileVO.getRp5_temp()));
			rp05ht.setText(""+myProfileVO.getRp5_hp());
			hd05tp.setText(""+cTof(myProfileVO.getHd5_temp()));
			hd05ht.setText(""+myProfileVO.getHd5_hp());
			rp06tp.setText(""+cTof(myProfileVO.getRp6_temp()));
			rp06ht.setText(""+myProfileVO.getRp6_hp());
			hd06tp.setText(""+cTof(myProfileVO.getHd6_temp()));
			hd06ht.setText(""+myProfileVO.getHd6_hp());
		}
		
		else{
			// Same fields in the same order as the branch above, with no conversion applied.
			ph01tp.setText(""+myProfileVO.getPh1_temp());
			ph01ht.setText(""+myProfileVO.getPh1_heat());
			rp01tp.setText(""+myProfileVO.getRp1_temp());
			rp01ht.setText(""+myProfileVO.getRp1_hp());
			hd01tp.setText(""+myProfileVO.getHd1_temp());
			hd01ht.setText(""+myProfileVO.getHd1_hp());
			rp02tp.setText(""+myProfileVO.getRp2_temp());
			rp02ht.setText(""+myProfileVO.getRp2_hp());
			hd02tp.setText(""+myProfileVO.getHd2_temp());
			hd02ht.setText(""+myProfileVO.getHd2_hp());
			rp03tp.setText(""+myProfileVO.getRp3_temp());
			rp03ht.setText(""+myProfileVO.getRp3_hp());
			hd03tp.setText(""+myProfileVO.getHd3_temp());
			hd03ht.setText(""+myProfileVO.getHd3_hp());
			rp04tp.setText(""+myProfileVO.getRp4_temp());
			rp04ht.setText(""+myProfileVO.getRp4_hp());
			hd04tp.setText(""+myProfileVO.getHd4_temp());
			hd04ht.setText(""+myProfileVO.getHd4_hp());
			rp05tp.setText(""+myProfileVO.getRp5_temp());
			rp05ht.setText(""+myProfileVO.getRp5_hp());
			hd05tp.setText(""+myProfileVO.getHd5_temp());
			hd05ht.setText(""+myProfileVO.getHd5_hp());
			rp06tp.setText(""+myProfileVO.getRp6_temp());
			rp06ht.setText(""+myProfileVO.getRp6_hp());
			hd06tp.setText(""+myProfileVO.getHd6_temp());
			hd06ht.setText(""+myProfileVO.getHd6_hp());
		}
	}
	
	// 섭씨 값을 화씨로 변환하는 함수
	public int cTof(int inputTemp){
		// F = C × 1.8 + 32, rounded to the nearest whole number. For example, 25 gives 77.0 → 77,
		// 21 gives 69.8 → 70, and -40 stays -40. Math.round on a double returns a long, hence the
		// cast back to int.
		return (int) Math.round(inputTemp *1.8 + 32);
	}
	
	@Override
	public void onClick(View v) {
		

	}
}
