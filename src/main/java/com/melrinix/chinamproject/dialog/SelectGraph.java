/*
 * Lists graph names in a popup with no title bar and reports the user's action to the caller
 * through ICustomDialogEventListenerThree. The constructor copies each GraphVO's name, in list
 * order, into an ArrayAdapter that backs the ListView. It then wires three handlers. A tap sends
 * the name with code 2 and closes the dialog. A long press sends it with code 3 and keeps the
 * dialog open. Touching the reset area sends "GraphCancel" with code 1 and closes the dialog.
 */
package com.melrinix.chinamproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.melrinix.chinamproject.R;
import com.melrinix.chinamproject.vo.GraphVO;

import java.util.List;

public class SelectGraph extends Dialog implements View.OnClickListener {

	private ICustomDialogEventListenerThree onCustomDialogEventListener;

	private ArrayAdapter<String> mAdapter;
	private LinearLayout resetClick;
	private ListView mListView;

	public SelectGraph(Context context, List<GraphVO> listGraphVO, ICustomDialogEventListenerThree iCustomDialogEventListener) {
		super(context);

		this.onCustomDialogEventListener = iCustomDialogEventListener;

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.popup_graph);

		resetClick = (LinearLayout) findViewById(R.id.resetClick);

		// The adapter holds names only, and the listener gets back a String, not the GraphVO. Two
		// graphs with the same name therefore look the same to the caller.
		mAdapter = new ArrayAdapter<String>(context, R.layout.list);
		mListView = (ListView) findViewById(R.id.graph_list);
		mListView.setAdapter(mAdapter);

		for (int cnt = 0; cnt < listGraphVO.size(); cnt++) {
			mAdapter.add(listGraphVO.get(cnt).getGraphName());
		}

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes the adapter, which was filled in listGraphVO order. So position
				// 0 returns the first GraphVO's name.
				onCustomDialogEventListener.customDialogEvent(mAdapter.getItem(position), 2);
				dismiss();
			}
		});

		mListView.setLongClickable(true);
		mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Code 3 means a long press. Returning true consumes the event, so no item click
				// follows and the dialog stays open.
				onCustomDialogEventListener.customDialogEvent(mAdapter.getItem(position), 3);
				return true;
			}
		});

		// A touch listener fires on the first touch event, so the cancel code is sent and the
		// dialog closes as soon as the area is pressed, without waiting for the finger to lift.
		resetClick.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				onCustomDialogEventListener.customDialogEvent("GraphCancel", 1);
				dismiss();
				return false;
			}
		});
	}

	@Override
	public void onClick(View v) {
		

	}

	public interface ICustomDialogEventListenerThree {
		/**
		 * graphName carries the graph name or "GraphCancel". eventCode is 1 cancel, 2 select, 3
		 * long press.
		 */
		public void customDialogEvent(String graphName, int eventCode);
	}

}
