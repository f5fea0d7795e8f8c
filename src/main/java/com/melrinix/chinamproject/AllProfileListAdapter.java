/*
 * Shows each stored profile as an editable row of temperature and heat fields and writes a row
 * back through ManagerDbHelper.updateProfile when its save image is tapped. getView reuses or
 * inflates a row, keeps its widgets in a ViewHolder stored as the view tag, and bind fills them
 * and attaches the save listener. When the helper's temperature flag is not 0, the ph and rp
 * temperatures are shown through cTof and read back through fToc, while hd temperatures and all
 * heat values pass through unchanged. Each save builds a fresh profile under the virKey captured
 * when the row was bound.
 */
package com.melrinix.chinamproject;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.melrinix.chinamproject.contents.ManagerDbHelper;
import com.melrinix.chinamproject.vo.ProfileInfoVO;

import java.util.ArrayList;

@SuppressLint({ "SimpleDateFormat", "ResourceAsColor" })
public class AllProfileListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	// Backing rows in insertion order; a row's position indexes this list directly.
	private ArrayList<ProfileInfoVO> listVO;
	private Context ctxt;
	// Consulted for the temperature flag on every bind and again on every save click.
	private ManagerDbHelper helper;
	

	public AllProfileListAdapter(Context context) {
		super();

		ctxt = context;
		helper = new ManagerDbHelper(context);
		inflater = LayoutInflater.from(context);
		listVO = new ArrayList<ProfileInfoVO>();
	}

	// Notifies observers on every call, so loading n profiles fires n change notifications.
	public void add(ProfileInfoVO profileVO) {
		listVO.add(profileVO);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return listVO.size();
	}

	@Override
	public ProfileInfoVO getItem(int position) {
		return listVO.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id; add only appends, so an existing row keeps its id.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// A recycled row keeps its ViewHolder; bind rewrites every displayed field and replaces
		// the save listener, so nothing from the previously shown profile stays in use.
		view = inflateIfRequired(view, position, parent);
		bind(getItem(position), position, view);
		return view;
	}

	@SuppressLint("ResourceAsColor")
	private void bind(final ProfileInfoVO profileVO, final int position,
			final View view) {
		
		// The tag is the ViewHolder set by inflateIfRequired when the row was created.
		final ViewHolder holder = (ViewHolder) view.getTag();
		// Captured now so the save listener keeps this profile's key; since each bind installs a
		// new listener, a recycled row saves under the key of the profile it currently shows.
		final String virKey = profileVO.getVirKey();
		// Concatenating with an empty string shows a null name as the text null rather than
		// failing.
		holder.profileName.setText(profileVO.getProfileName()+"");
		// temperatures are stored in Celsius; convert for display when the Fahrenheit flag is set
		if(helper.getTempFlag() == 0){
			holder.ph_01_temp.setText(profileVO.getPh1_temp()+"");
			holder.ph_01_heat.setText(profileVO.getPh1_heat()+"");
			
			holder.rp_01_temp.setText(profileVO.getRp1_temp()+"");
			holder.rp_01_heat.setText(profileVO.getRp1_hp()+"");
			
			holder.hd_01_temp.setText(profileVO.getHd1_temp()+"");
			holder.hd_01_heat.setText(profileVO.getHd1_hp()+"");
			
			holder.rp_02_temp.setText(profileVO.getRp2_temp()+"");
			holder.rp_02_heat.setText(profileVO.getRp2_hp()+"");
			
			holder.hd_02_temp.setText(profileVO.getHd2_temp()+"");
			holder.hd_02_heat.setText(profileVO.getHd2_hp()+"");
			
			holder.rp_03_temp.setText(profileVO.getRp3_temp()+"");
			holder.rp_03_heat.setText(profileVO.getRp3_hp()+"");
			
			holder.hd_03_temp.setText(profileVO.getHd3_temp()+"");
			holder.hd_03_heat.setText(profileVO.getHd3_hp()+"");
			
			holder.rp_04_temp.setText(profileVO.getRp4_temp()+"");
			holder.rp_04_heat.setText(profileVO.getRp4_hp()+"");
			
			holder.hd_04_temp.setText(profileVO.getHd4_temp()+"");
			holder.hd_04_heat.setText(profileVO.getHd4_hp()+"");
			
			holder.rp_05_temp.setText(profileVO.getRp5_temp()+"");
			holder.rp_05_heat.setText(profileVO.getRp5_hp()+"");
			
			holder.hd_05_temp.setText(profileVO.getHd5_temp()+"");
			holder.hd_05_heat.setText(profileVO.getHd5_hp()+"");
			
			holder.rp_06_temp.setText(profileVO.getRp6_temp()+"");
			holder.rp_06_heat.setText(profileVO.getRp6_hp()+"");
			
			holder.hd_06_temp.setText(profileVO.getHd6_temp()+"");
			holder.hd_06_heat.setText(profileVO.getHd6_hp()+"");
		} else{
			// Only ph and rp temperatures are converted; for example a stored 25 displays as 77.
			holder.ph_01_temp.setText(cTof(profileVO.getPh1_temp())+"");
			holder.ph_01_heat.setText(profileVO.getPh1_heat()+"");
			
			holder.rp_01_temp.setText(cTof(profileVO.getRp1_temp())+"");
			holder.rp_01_heat.setText(profileVO.getRp1_hp()+"");
			
			// hd temperatures are shown as stored even in Fahrenheit mode.
			holder.hd_01_temp.setText(profileVO.getHd1_temp()+"");
			holder.hd_01_heat.setText(profileVO.getHd1_hp()+"");
			
			holder.rp_02_temp.setText(cTof(profileVO.getRp2_temp())+"");
			holder.rp_02_heat.setText(profileVO.getRp2_hp()+"");
			
			holder.hd_02_temp.setText(profileVO.getHd2_temp()+"");
			holder.hd_02_heat.setText(profileVO.getHd2_hp()+"");
			
			holder.rp_03_temp.setText(cTof(profileVO.getRp3_temp())+"");
			holder.rp_03_heat.setText(profileVO.getRp3_hp()+"");
			
			holder.hd_03_temp.setText(profileVO.getHd3_temp()+"");
			holder.hd_03_heat.setText(profileVO.getHd3_hp()+"");
			
			holder.rp_04_temp.setText(cTof(profileVO.getRp4_temp())+"");
			holder.rp_04_heat.setText(profileVO.getRp4_hp()+"");
			
			holder.hd_04_temp.setText(profileVO.getHd4_temp()+"");
			holder.hd_04_heat.setText(profileVO.getHd4_hp()+"");
			
			holder.rp_05_temp.setText(cTof(profileVO.getRp5_temp())+"");
			holder.rp_05_heat.setText(profileVO.getRp5_hp()+"");
			
			holder.hd_05_temp.setText(profileVO.getHd5_temp()+"");
			holder.hd_05_heat.setText(profileVO.getHd5_hp()+"");
			
			holder.rp_06_temp.setText(cTof(profileVO.getRp6_temp())+"");
			holder.rp_06_heat.setText(profileVO.getRp6_hp()+"");
			
			holder.hd_06_temp.setText(profileVO.getHd6_temp()+"");
			holder.hd_06_heat.setText(profileVO.getHd6_hp()+"");
		}
		// Reads the row's current text when tapped rather than the bound profileVO, so whatever
		// was typed into the row is what gets saved.
		holder.save.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ProfileInfoVO vo = new ProfileInfoVO();
				
				vo.setVirKey(virKey);
				vo.setProfileName(holder.profileName.getText().toString());
				try {
				// The flag is read again at click time, so the typed text is interpreted under the
				// unit setting in force now, which can differ from the one used when the row was
				// bound.
				if(helper.getTempFlag() == 0){
					// Integer.parseInt throws NumberFormatException on empty or non-numeric text;
					// the row is then not saved.
					vo.setPh1_temp(Integer.parseInt(holder.ph_01_temp.getText().toString()));
					vo.setPh1_heat(Integer.parseInt(holder.ph_01_heat.getText().toString()));
					
					vo.setRp1_temp(Integer.parseInt(holder.rp_01_temp.getText().toString()));
					vo.setRp1_hp(Integer.parseInt(holder.rp_01_heat.getText().toString()));
					
					vo.setHd1_temp(Integer.parseInt(holder.hd_01_temp.getText().toString()));
					vo.setHd1_hp(Integer.parseInt(holder.hd_01_heat.getText().toString()));
					
					vo.setRp2_temp(Integer.parseInt(holder.rp_02_temp.getText().toString()));
					vo.setRp2_hp(Integer.parseInt(holder.rp_02_heat.getText().toString()));
					
					vo.setHd2_temp(Integer.parseInt(holder.hd_02_temp.getText().toString()));
					vo.setHd2_hp(Integer.parseInt(holder.hd_02_heat.getText().toString()));
					
					vo.setRp3_temp(Integer.parseInt(holder.rp_03_temp.getText().toString()));
					vo.setRp3_hp(Integer.parseInt(holder.rp_03_heat.getText().toString()));
					
					vo.setHd3_temp(Integer.parseInt(holder.hd_03_temp.getText().toString()));
					vo.setHd3_hp(Integer.parseInt(holder.hd_03_heat.getText().toString()));
					
					vo.setRp4_temp(Integer.parseInt(holder.rp_04_temp.getText().toString()));
					vo.setRp4_hp(Integer.parseInt(holder.rp_04_heat.getText().toString()));
					
					vo.setHd4_temp(Integer.parseInt(holder.hd_04_temp.getText().toString()));
					vo.setHd4_hp(Integer.parseInt(holder.hd_04_heat.getText().toString()));
					
					vo.setRp5_temp(Integer.parseInt(holder.rp_05_temp.getText().toString()));
					vo.setRp5_hp(Integer.parseInt(holder.rp_05_heat.getText().toString()));
					
					vo.setHd5_temp(Integer.parseInt(holder.hd_05_temp.getText().toString()));
					vo.setHd5_hp(Integer.parseInt(holder.hd_05_heat.getText().toString()));
					
					vo.setRp6_temp(Integer.parseInt(holder.rp_06_temp.getText().toString()));
					vo.setRp6_hp(Integer.parseInt(holder.rp_06_heat.getText().toString()));
					
					vo.setHd6_temp(Integer.parseInt(holder.hd_06_temp.getText().toString()));
					vo.setHd6_hp(Integer.parseInt(holder.hd_06_heat.getText().toString()));
				} else{
					// Typed Fahrenheit values go back to Celsius before saving: 212 becomes (212 -
					// 32) / 1.8 = 100.
					vo.setPh1_temp(fToc(Integer.parseInt(holder.ph_01_temp.getText().toString())));
					vo.setPh1_heat(Integer.parseInt(holder.ph_01_heat.getText().toString()));
					
					vo.setRp1_temp(fToc(Integer.parseInt(holder.rp_01_temp.getText().toString())));
					vo.setRp1_hp(Integer.parseInt(holder.rp_01_heat.getText().toString()));
					
					// hd temperatures are saved as typed, matching how bind displayed them.
					vo.setHd1_temp(Integer.parseInt(holder.hd_01_temp.getText().toString()));
					vo.setHd1_hp(Integer.parseInt(holder.hd_01_heat.getText().toString()));
					
					vo.setRp2_temp(fToc(Integer.parseInt(holder.rp_02_temp.getText().toString())));
					vo.setRp2_hp(Integer.parseInt(holder.rp_02_heat.getText().toString()));
					
					vo.setHd2_temp(Integer.parseInt(holder.hd_02_temp.getText().toString()));
					vo.setHd2_hp(Integer.parseInt(holder.hd_02_heat.getText().toString()));
					
					vo.setRp3_temp(fToc(Integer.parseInt(holder.rp_03_temp.getText().toString())));
					vo.setRp3_hp(Integer.parseInt(holder.rp_03_heat.getText().toString()));
					
					vo.setHd3_temp(Integer.parseInt(holder.hd_03_temp.getText().toString()));
					vo.setHd3_hp(Integer.parseInt(holder.hd_03_heat.getText().toString()));
					
					vo.setRp4_temp(fToc(Integer.parseInt(holder.rp_04_temp.getText().toString())));
					vo.setRp4_hp(Integer.parseInt(holder.rp_04_heat.getText().toString()));
					
					vo.setHd4_temp(Integer.parseInt(holder.hd_04_temp.getText().toString()));
					vo.setHd4_hp(Integer.parseInt(holder.hd_04_heat.getText().toString()));
					
					vo.setRp5_temp(fToc(Integer.parseInt(holder.rp_05_temp.getText().toString())));
					vo.setRp5_hp(Integer.parseInt(holder.rp_05_heat.getText().toString()));
					
					vo.setHd5_temp(Integer.parseInt(holder.hd_05_temp.getText().toString()));
					vo.setHd5_hp(Integer.parseInt(holder.hd_05_heat.getText().toString()));
					
					vo.setRp6_temp(fToc(Integer.parseInt(holder.rp_06_temp.getText().toString())));
					vo.setRp6_hp(Integer.parseInt(holder.rp_06_heat.getText().toString()));
					
					vo.setHd6_temp(Integer.parseInt(holder.hd_06_temp.getText().toString()));
					vo.setHd6_hp(Integer.parseInt(holder.hd_06_heat.getText().toString()));
				}
				} catch (NumberFormatException e) {
					Toast.makeText(ctxt, "profile not updated: enter whole numbers", Toast.LENGTH_SHORT).show();
					// Leaves before updateProfile, so no field of the row is written, not even the
					// valid ones.
					return;
				}
				// vo carries the virKey captured at bind time alongside the row's typed name and
				// values.
				helper.updateProfile(vo);
				Toast.makeText(ctxt, "profile update", Toast.LENGTH_SHORT).show();
			}
		});
		
	}
	// Converts Celsius to Fahrenheit rounded to the nearest whole degree: 25 gives 77.0, so 77,
	// and 26 gives 78.8, so 79; Math.round returns a long, narrowed to int.
	public int cTof(int inputTemp){
		return (int)Math.round(1.8*inputTemp +32);
	}
	// Inverse of cTof, rounded: 79 gives 47 / 1.8 = 26.11, so 26. Because cTof's rounding error is
	// at most half a degree Fahrenheit, under 0.28 degrees Celsius, any whole Celsius value
	// survives a display and save round trip unchanged.
	public int fToc(int inputTemp){
		return (int)Math.round((inputTemp - 32)/1.8);
	}

	// Inflates only when there is no recycled view and attaches the ViewHolder as the tag that
	// bind reads; inflating with a null parent means the row root's layout parameters are not
	// applied, as Android does for a null root.
	private View inflateIfRequired(View view, int position, ViewGroup parent) {
		if (view == null) {
			view = inflater.inflate(R.layout.profile_list_view, null);
			view.setTag(new AllProfileListAdapter.ViewHolder(view));
		}
		return view;
	}

	/*
	 * Row Layout holder
	 */
	static class ViewHolder {
		final LinearLayout layout;
		final EditText profileName;
		
		/**
		 * ph has a single temperature and heat pair; rp and hd each have six numbered pairs, 27
		 * editable fields in all counting the name.
		 */
		final EditText ph_01_temp;
		final EditText ph_01_heat;
		
		final EditText rp_01_temp;
		final EditText rp_01_heat;
		
		final EditText hd_01_temp;
		final EditText hd_01_heat;
		
		final EditText rp_02_temp;
		final EditText rp_02_heat;
		
		final EditText hd_02_temp;
		final EditText hd_02_heat;
		
		final EditText rp_03_temp;
		final EditText rp_03_heat;
		
		final EditText hd_03_temp;
		final EditText hd_03_heat;
		
		final EditText rp_04_temp;
		final EditText rp_04_heat;
		
		final EditText hd_04_temp;
		final EditText hd_04_heat;
		
		final EditText rp_05_temp;
		final EditText rp_05_heat;
		
		final EditText hd_05_temp;
		final EditText hd_05_heat;
		
		final EditText rp_06_temp;
		final EditText rp_06_heat;
		
		final EditText hd_06_temp;
		final EditText hd_06_heat;
		
		final ImageView save;

		/**
		 * Widgets are found by tag strings, not ids; findViewWithTag returns null when no child
		 * has the tag, so each tag bind uses must exist in profile_list_view or bind throws
		 * NullPointerException.
		 */
		ViewHolder(View view) {
			layout = (LinearLayout) view.findViewWithTag("layout");
			profileName = (EditText) view.findViewWithTag("profileName");
			
			ph_01_temp = (EditText) view.findViewWithTag("ph_01_temp");
			ph_01_heat = (EditText) view.findViewWithTag("ph_01_heat");
			
			rp_01_temp = (EditText) view.findViewWithTag("rp_01_temp");
			rp_01_heat = (EditText) view.findViewWithTag("rp_01_heat");
			
			hd_01_temp = (EditText) view.findViewWithTag("hd_01_temp");
			hd_01_heat = (EditText) view.findViewWithTag("hd_01_heat");
			
			rp_02_temp = (EditText) view.findViewWithTag("rp_02_temp");
			rp_02_heat = (EditText) view.findViewWithTag("rp_02_heat");
			
			hd_02_temp = (EditText) view.findViewWithTag("hd_02_temp");
			hd_02_heat = (EditText) view.findViewWithTag("hd_02_heat");
			
			rp_03_temp = (EditText) view.findViewWithTag("rp_03_temp");
			rp_03_heat = (EditText) view.findViewWithTag("rp_03_heat");
			
			hd_03_temp = (EditText) view.findViewWithTag("hd_03_temp");
			hd_03_heat = (EditText) view.findViewWithTag("hd_03_heat");
			
			rp_04_temp = (EditText) view.findViewWithTag("rp_04_temp");
			rp_04_heat = (EditText) view.findViewWithTag("rp_04_heat");
			
			hd_04_temp = (EditText) view.findViewWithTag("hd_04_temp");
			hd_04_heat = (EditText) view.findViewWithTag("hd_04_heat");
			
			rp_05_temp = (EditText) view.findViewWithTag("rp_05_temp");
			rp_05_heat = (EditText) view.findViewWithTag("rp_05_heat");
			
			hd_05_temp = (EditText) view.findViewWithTag("hd_05_temp");
			hd_05_heat = (EditText) view.findViewWithTag("hd_05_heat");
			
			rp_06_temp = (EditText) view.findViewWithTag("rp_06_temp");
			rp_06_heat = (EditText) view.findViewWithTag("rp_06_heat");
			
			hd_06_temp = (EditText) view.findViewWithTag("hd_06_temp");
			hd_06_heat = (EditText) view.findViewWithTag("hd_06_heat");
			
			
			save = (ImageView) view.findViewWithTag("save");

		}
	}

}
