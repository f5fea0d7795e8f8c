/*
 * Shows one row per profile holding only its name, appended through add and emptied by removeAll,
 * each change notifying the list. getView reuses or inflates an adapter_profile_machine row, keeps
 * its widgets in a ViewHolder stored as the view tag, and bind sets the name. getViewByPosition
 * gives callers a row view for any position, visible or not.
 */
package com.melrinix.chinamproject;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melrinix.chinamproject.vo.ProfileInfoVO;

import java.util.ArrayList;

public class MachineListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<ProfileInfoVO> machineProfileVOList;

    public MachineListAdapter(Context context, Handler h) {
    	super();
        inflater = LayoutInflater.from(context);
        machineProfileVOList = new ArrayList<ProfileInfoVO>();
    }
    public void add(ProfileInfoVO profileVO) {
    	machineProfileVOList.add(profileVO);
        notifyDataSetChanged();
    }

    @Override
    public ProfileInfoVO getItem(int position) {
        return machineProfileVOList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    
    public void removeAll(){
    	machineProfileVOList.clear();
    	notifyDataSetChanged();
    }
    
    private void bind(ProfileInfoVO profileVO, View view) {
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.profileName.setText(profileVO.getProfileName());
    }

    private View inflateIfRequired(View view, int position, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(R.layout.adapter_profile_machine, null);
            view.setTag(new ViewHolder(view));
        }
        return view;
    }

    @Override
    public int getCount() {
        return machineProfileVOList.size();
    }


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = inflateIfRequired(convertView, position, parent);
        bind(getItem(position), view);
        return view;
	}
	/**
	 * Returns the live child when pos is on screen, otherwise builds a fresh row through the
	 * list's adapter that is not attached to the list. Example: first visible 10 with 5 children
	 * covers 10 to 14; pos 12 gives child 2, pos 15 builds a new row.
	 */
	public View getViewByPosition(int pos, ListView listView) {
	    final int firstListItemPosition = listView.getFirstVisiblePosition();
	    final int lastListItemPosition = firstListItemPosition + listView.getChildCount() - 1;

	    if (pos < firstListItemPosition || pos > lastListItemPosition ) {
	        return listView.getAdapter().getView(pos, null, listView);
	    } else {
	        final int childIndex = pos - firstListItemPosition;
	        return listView.getChildAt(childIndex);
	    }
	}

    static class ViewHolder {

        final LinearLayout layout;
        final TextView profileName;

        /**
         * Widgets are found by tag strings; a missing profileName tag leaves the field null and
         * bind then throws.
         */
        ViewHolder(View view) {
            layout = (LinearLayout) view.findViewWithTag("layout");
            profileName = (TextView) view.findViewWithTag("profileName");

        }
    }

}
