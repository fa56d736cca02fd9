/*
 * Paged article list. Each load posts the article type and a page number, and the reply handler
 * either replaces the rows (page 1) or appends to them, then refreshes the adapter and shows or
 * hides the empty view. Pull-down reloads page 1, pull-up asks for the page after limit, and
 * tapping a row opens its url and title in WebGuanWangActivity. The load path, the handler and the
 * click listener all share list and limit. Subclasses change only type().
 */
package com.torsanix.guild.Fragment.information;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.mc.developmentkit.utils.ToastUtil;
import com.mc.developmentkit.views.SimpleFooter;
import com.mc.developmentkit.views.SimpleHeader;
import com.mc.developmentkit.views.SpringView;
import com.torsanix.bean.InformationBean;
import com.torsanix.guild.R;
import com.torsanix.guild.activity.four.WebGuanWangActivity;
import com.torsanix.guild.holder.InformationHolder;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 资讯页：某一类文章的列表（Fragment_Notice、Fragment_Act 换了类型），下拉刷新、上拉加载，点一行打开文章
 */
public class Fragment_Information extends Fragment {

	private SpringView springview;
	private View errorLayout;
	/**
	 * Page most recently requested. The handler reads it to decide between clearing and appending,
	 * and steps it back when a later page comes back empty.
	 */
	private int limit = 1;
	/**
	 * Backs both the adapter and the click listener, so a row position is the same index in each.
	 */
	private final ArrayList<InformationBean> list = new ArrayList<>();

	/** 文章类型：1 资讯，2 公告，3 活动 */
	protected String type() {
		return "1";
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View inflate = inflater.inflate(R.layout.fragment_information, container, false);
		errorLayout = inflate.findViewById(R.id.error_layout);
		ListView listview = (ListView) inflate.findViewById(R.id.listview);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(getActivity(), WebGuanWangActivity.class);
				// The position indexes list directly because the adapter's count and items come
				// from this list and no header rows are added.
				intent.putExtra("url", list.get(position).url);
				intent.putExtra("title", list.get(position).title);
				startActivity(intent);
			}
		});
		springview = (SpringView) inflate.findViewById(R.id.springview);
		springview.setType(SpringView.Type.FOLLOW);
		springview.setHeader(new SimpleHeader(getActivity()));
		springview.setFooter(new SimpleFooter(getActivity()));
		springview.setListener(new SpringView.OnFreshListener() {
			@Override
			public void onRefresh() {
				load(1);
			}

			@Override
			public void onLoadmore() {
				// Asks for the next page: with pages 1 and 2 loaded, limit is 2 and this requests
				// 3.
				load(limit + 1);
			}
		});
		// First load when the view is created. Page 1 also clears rows kept from an earlier view,
		// since list is a field that outlives the view.
		load(1);
		return inflate;
	}

	private void load(int page) {
		// Recorded before the request goes out so the reply handler knows which page the reply
		// belongs to.
		limit = page;
		HashMap<String, String> map = new HashMap<>();
		map.put("type", type());
		map.put("p", page + "");
		HttpCom.POST(handler, HttpCom.Information, map, false);
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Stops the header and footer animation on every reply, success or failure.
			springview.onFinishFreshAndLoad();
			switch (msg.what) {
				case 1:
					List<InformationBean> page = HttpUtils.DNSInformation(msg.obj.toString());
					// Page 1 replaces the rows, so a refresh does not duplicate items already
					// shown.
					if (limit == 1) {
						list.clear();
					}
					if (page != null) {
						list.addAll(page);
					} else if (limit > 1) {
						limit--;
						ToastUtil.showToast("已经到底了~");
					}
					adapter.notifyDataSetChanged();
					// The empty view shows whenever no rows remain, including after a page-1
					// refresh that returns nothing.
					errorLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
					break;
				case 2:
					// A failure only shows a toast; the rows on screen stay as they were.
					ToastUtil.showToast("网络异常");
					break;
			}
		}
	};

	private final BaseAdapter adapter = new BaseAdapter() {
		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows are expected to carry their InformationHolder as the view tag; new
			// rows get a fresh holder, which supplies the view to show.
			InformationHolder holder = convertView == null ? new InformationHolder() : (InformationHolder) convertView.getTag();
			holder.setData(list.get(position), position, getActivity());
			return holder.getContentView();
		}
	};
}
