/*
 * Shows the user's own profiles as list rows and reports row taps to the Handler given at
 * construction, without handling them itself. getView reuses or inflates a row, whose ViewHolder
 * is kept in the view's tag, then bind fills it from the ProfileInfoVO at that position. bind also
 * rewires the click listeners and resets each marker on every call, so a recycled row never shows
 * another profile's state. Profiles enter only through add and leave only through removeAll, and
 * each call refreshes the attached list.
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

import com.melrinix.chinamproject.contents.ManagerDbHelper;
import com.melrinix.chinamproject.utils.Constants;
import com.melrinix.chinamproject.vo.ProfileInfoVO;

import java.util.ArrayList;

public class MyProfileListAdapter extends BaseAdapter {
    /**
     * Receives every message sent from row clicks; the adapter only posts to it.
     */
    private Handler mHandler = null;
    private Context ctxt = null;
    private PopupWindow mPopupWindow;
    private LayoutInflater inflater;
    /**
     * Backs getCount and getItem, so a row's position is its index in this list.
     */
    private ArrayList<ProfileInfoVO> myProfileVOList;
    private ManagerDbHelper helper;    
    public MyProfileListAdapter(Context context, Handler h) {
        ctxt = context;
        mHandler = h;
        inflater = LayoutInflater.from(context);
        myProfileVOList = new ArrayList<>();
        helper = new ManagerDbHelper(ctxt);
    }

    /**
     * Appends at the end and notifies, so the new profile shows up as the last row.
     */
    public void add(ProfileInfoVO profileVO){
        myProfileVOList.add(profileVO);
        notifyDataSetChanged();
    }

    public ProfileInfoVO getItem(int position){
        return myProfileVOList.get(position);
    }

    /**
     * The id is the position itself, so ids shift when the list is cleared and filled again.
     */
    public long getItemId(int position){
        return position;
    }

    /**
     * Empties the list and notifies, so the ListView drops every row.
     */
    public void removeAll() {myProfileVOList.clear();notifyDataSetChanged();    }

    /**
     * The view must come from inflateIfRequired, since its tag is cast to ViewHolder; a view
     * tagged with anything else would fail the cast.
     */
    private void bind(final ProfileInfoVO myProfileInfoVO, View view){
        final ViewHolder holder = (ViewHolder)view.getTag();
        holder.img1.setImageResource(R.drawable.down_detailinfo);
        holder.profileName.setText(myProfileInfoVO.getProfileName());
        holder.profileInfo.setText(myProfileInfoVO.getMemo());

        // A fresh listener is set on each bind, so a recycled row sends its current profile rather
        // than the one it showed before.
        holder.img1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bound profile travels as the message object.
                mHandler.obtainMessage(Constants.MYPROFILE_LISTVIEW_INFO, myProfileInfoVO).sendToTarget();
            }
        });
        holder.star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The star's tag, not its image, decides the message; bind sets the tag from
                // getStar(), so a recycled or rebuilt row sends the toggle its profile needs.
                if(holder.star.getTag().equals("starRed")){
                    mHandler.obtainMessage(Constants.MYLISTVIEW_STAR_GRAY, myProfileInfoVO).sendToTarget();
                    // Only the tag flips here; the star image keeps its old drawable until the
                    // next bind, which redraws both image and tag from getStar().
                    holder.star.setTag("starGray");
                }else{
                    mHandler.obtainMessage(Constants.MYLISTVIEW_STAR_RED, myProfileInfoVO).sendToTarget();
                    holder.star.setTag("starRed");
                }
            }
        });

        // Both branches set visibility, since a recycled row would otherwise keep the previous
        // profile's marker.
        if(myProfileInfoVO.getMoney() == 0){
            holder.money.setVisibility(View.INVISIBLE);
        }else{
            holder.money.setVisibility(View.VISIBLE);
        }

        if(myProfileInfoVO.getNewProfile() == 0){
            holder.newImg.setVisibility(View.INVISIBLE);
        }else{
            holder.newImg.setVisibility(View.VISIBLE);
        }

        // Any nonzero star counts as starred: getStar() of 1 gives the pressed image and the tag
        // "starRed", which the next tap turns into MYLISTVIEW_STAR_GRAY.
        if(myProfileInfoVO.getStar() != 0){
            holder.star.setImageResource(R.drawable.down_star_pressed);
            holder.star.setTag("starRed");
        }else{
            holder.star.setImageResource(R.drawable.down_star_normal);
            holder.star.setTag("starGray");
        }
    }




    /**
     * Reuses convertView when the ListView passes one; otherwise it inflates the row layout
     * without attaching it and stores a new ViewHolder in the tag, so child lookups happen once
     * per inflated row.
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
        return myProfileVOList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = inflateIfRequired(convertView, position, parent);
        bind(getItem(position), view);
        return view;
    }

    /**
     * Returns the live child when the position is on screen, else a detached row built through
     * getView with no reuse. Example: first visible 10 with 5 children gives last 14; pos 12
     * returns child 2, and pos 20 returns a new view.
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
     * Caches the row's children; the layout must carry these tags, and starImg as an id, for the
     * fields to be found.
     */
    static class ViewHolder{
        final LinearLayout layout;
        final ImageView img1;
        final ImageView money;
        final ImageView star;
        final ImageView newImg;
        final TextView profileName;
        final TextView profileInfo;

        ViewHolder ( View view ) {
            layout = (LinearLayout)view.findViewWithTag ( "layout" );
            img1 = (ImageView)view.findViewWithTag ( "detailinfo" );
            money = (ImageView)view.findViewWithTag ( "money" );
            profileName = (TextView) view.findViewWithTag("profileName");
            profileInfo = (TextView) view.findViewWithTag("profileInfo");
            star = (ImageView) view.findViewById(R.id.starImg);
            newImg = (ImageView)view.findViewWithTag("newImg");
        }
    }
}
