/*
 * Shows every profile read from the database in an editable list and, when the close view is
 * clicked, sends a FREGMENT_OUT message to the handler supplied through setHandler. The handler
 * sits in a static field, so it is shared by every instance and the last setHandler call wins.
 */
package com.melrinix.chinamproject;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.melrinix.chinamproject.contents.ManagerDbHelper;
import com.melrinix.chinamproject.utils.Constants;
import com.melrinix.chinamproject.vo.ProfileInfoVO;

import java.util.List;

@SuppressLint("NewApi")
public class AllProfileFragment extends Fragment{
	private View view;
	private TextView closeFm;
	/**
	 * Null until setHandler runs; clicking close before that throws NullPointerException.
	 */
	private static Handler mActivityHandler = null;
	private ListView mListView;
	private AllProfileListAdapter mAdapter;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.activity_all_profile_fragment, container, false);
		mListView = (ListView)view.findViewById(R.id.devProfile);
		ManagerDbHelper helper = new ManagerDbHelper(getActivity());
		helper.open();
		List<ProfileInfoVO> profileListVO = helper.select();
		mAdapter = new AllProfileListAdapter(getActivity());
		// Each add notifies observers; the adapter is attached to the list only after all rows are
		// loaded.
		for(ProfileInfoVO vo: profileListVO){
			mAdapter.add(vo);
		}
		mListView.setAdapter(mAdapter);
		view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The activity's handler takes FREGMENT_OUT as the close request.
				mActivityHandler.obtainMessage(Constants.FREGMENT_OUT).sendToTarget();
				
			}
		});
		
		return view;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
	}

	public void setHandler(Handler h){
		mActivityHandler = h;
	}

}
