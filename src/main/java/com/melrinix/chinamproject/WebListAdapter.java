/*
 * Lists profiles that come from the web, reusing the own-profile row layout with the star and new
 * markers hidden. getView reuses or inflates a row whose ViewHolder sits in the tag, and bind
 * fills in name, memo and the money marker. A tap on the detail icon sends
 * WEBPROFILE_LISTVIEW_INFO with the bound profile to the Handler; no other tap is wired. Rows are
 * added one at a time with add and cleared with removeAll, each refreshing the list.
 */
package com.melrinix.chinamproject;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melrinix.chinamproject.utils.Constants;
import com.melrinix.chinamproject.vo.ProfileInfoVO;

import java.util.ArrayList;

public class WebListAdapter extends BaseAdapter {
    /**
     * Target for detail-tap messages; the adapter posts and never reads replies.
     */
    private Handler mHandler = null;
    private Context ctxt = null;
    private PopupWindow mPopupWindow;
    /**
     * Source of getCount and getItem, indexed by row position.
     */
    private ArrayList<ProfileInfoVO> webProfileVOList;
    private LayoutInflater inflater;

    public WebListAdapter(Context context, Handler h) {
        ctxt = context;
        mHandler = h;
        inflater = LayoutInflater.from(context);
        webProfileVOList = new ArrayList<>();
    }

    public void add(ProfileInfoVO profileVO){
        webProfileVOList.add(profileVO);
        notifyDataSetChanged();
    }

    public ProfileInfoVO getItem(int position){
        return webProfileVOList.get(position);
    }

    /**
     * Position doubles as id, so ids are not stable across removeAll.
     */
    public long getItemId(int position){
        return position;
    }

    public void removeAll() {webProfileVOList.clear();notifyDataSetChanged();    }

    /**
     * Expects a view whose tag holds this class's ViewHolder, as set by inflateIfRequired.
     */
    private void bind(final ProfileInfoVO webProfileVO, View view){
        final ViewHolder holder = (ViewHolder)view.getTag();
        holder.img1.setImageResource(R.drawable.down_detailinfo);
        holder.profileName.setText(webProfileVO.getProfileName());
        holder.profileInfo.setText(webProfileVO.getMemo());

        holder.img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A detail request from this list has its own code, distinct from the own-profile
                // list's codes, so one Handler can tell the lists apart.
                mHandler.obtainMessage(Constants.WEBPROFILE_LISTVIEW_INFO,webProfileVO).sendToTarget();
            }
        });
        // No star listener is set in this adapter, so hiding the star and new marker leaves the
        // detail icon and money marker as the only profile-specific visuals.
        holder.star.setVisibility(View.INVISIBLE);
        holder.newImg.setVisibility(View.INVISIBLE);
        // Set in both branches, because a reused row may still show the previous profile's marker.
        if(webProfileVO.getMoney() == 0){
            holder.money.setVisibility(View.INVISIBLE);
        }else{
            holder.money.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inflates the same row layout as the own-profile list, so the same tags must exist there.
     */
    private View inflateIfRequired(View view, int position, ViewGroup parent){
        if(view == null){
            view = inflater.inflate(R.layout.adapter_profile_myitem, null);
            view.setTag(new ViewHolder(view));
        }
        return view;
    }

    @Override
    public int getCount() {
        return webProfileVOList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = inflateIfRequired(convertView, position, parent);
        bind(getItem(position), view);
        return view;
    }

    /**
     * On-screen positions map to children: first visible 3 with 4 children covers 3 to 6, so pos 5
     * is child 2; pos 8 gets a fresh, detached row from getView.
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

    /**
     * Looks children up once per inflated row, by tag and, for the star, by id.
     */
    static class ViewHolder{
        final LinearLayout layout;
        final ImageView img1;
        final ImageView money;
        final ImageView newImg;
        final ImageView star;
        final TextView profileName;
        final TextView profileInfo;

        ViewHolder ( View view ) {
            layout = (LinearLayout)view.findViewWithTag ( "layout" );
            img1 = (ImageView)view.findViewWithTag ( "detailinfo" );
            newImg = (ImageView)view.findViewWithTag ( "newImg" );
            money = (ImageView)view.findViewWithTag ( "money" );
            profileName = (TextView) view.findViewWithTag("profileName");
            profileInfo = (TextView) view.findViewWithTag("profileInfo");
            star = (ImageView) view.findViewById(R.id.starImg);

        }
    }
}
