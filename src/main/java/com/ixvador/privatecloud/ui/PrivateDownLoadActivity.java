/*
 * Shows a transfer screen with two tabs in a pager: a download tab and an upload tab. onCreate
 * reads the launching intent's extras, and initUI then sets up the toolbar, the tab titles and the
 * adapter, which passes the folder id and file list into the upload fragment. The "Tag" extra
 * picks the starting tab. The "flag" extra decides where back navigation leads: with flag "1", the
 * toolbar arrow and the back key both store MainFlag "0" and open MainActivity instead of
 * returning to the previous screen.
 */
package com.ixvador.privatecloud.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.ixvador.R;
import com.ixvador.activity.main.MainActivity;
import com.ixvador.Main_Module.base.BaseActivity;
import app.storage.SpUtils;
import com.ixvador.utils.StringUtil;
import com.ixvador.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class PrivateDownLoadActivity extends BaseActivity {

	@BindView(R.id.mToolbar)
	Toolbar mToolbar;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.status_bar_view)
	View status_bar_view;
	@BindView(R.id.mTabLayout)
	SlidingTabLayout mTabLayout;
	@BindView(R.id.mViewPager)
	NoScrollViewPager mViewPager;

	List<String> titles = new ArrayList<>();
	private ViewPagerFragAdapter mPagerAdapter = null;

	String Tag;
	private String flag = "";
	private List<String> fileList;
	private String foldId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_private_down_load);
		ImmersionBar.setStatusBarView(this, status_bar_view);
		ImmersionBar.with(this).statusBarColor(R.color.white).init();

		// Without extras, Tag, foldId and fileList stay null and flag stays "". The pager then
		// opens on the download tab, and back navigation takes the plain onBackPressed path.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			Tag = extras.getString("Tag");
			flag = extras.getString("flag");
			foldId = extras.getString("foldId");
			fileList = (List<String>) extras.getSerializable("fileList");
		}
		initUI();
	}

	private void initUI() {
		tvTitle.setText("传输列表");
		mToolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.icon_back));
		mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// flag "1": go back to the main screen instead of the previous one
				if (!StringUtil.isEmpty(flag)) {
					if ("1".equals(flag)) {
						SpUtils.put(mContext, "MainFlag", "0");
						toActivityFinish(MainActivity.class);
						finish();
						overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
					} else {
						onBackPressed();
					}
				} else {
					onBackPressed();
				}
			}
		});
		titles.add("文件下载");
		titles.add("文件上传");
		// The adapter holds this same titles list, so its page count is the two entries added just
		// above. They must be added before the pager gets the adapter.
		mPagerAdapter = new ViewPagerFragAdapter(getSupportFragmentManager(), foldId, fileList, titles);
		mViewPager.setAdapter(mPagerAdapter);
		mViewPager.setCurrentItem(0);
		// A limit equal to the tab count, 2 here, keeps both fragments alive while the user
		// switches tabs.
		mViewPager.setOffscreenPageLimit(titles.size());
		mTabLayout.setViewPager(mViewPager);
		mViewPager.setNoScroll(true);
		// Tag "1" opens the upload tab; any other value, including null, opens the download tab.
		if ("1".equals(Tag)) {
			mViewPager.setCurrentItem(1);
		} else {
			mViewPager.setCurrentItem(0);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mPagerAdapter = null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			// With an empty flag, the key is consumed after onBackPressed. With flag "1", the main
			// screen is opened and the event still goes to the superclass. Any other non-empty
			// flag goes straight to the superclass handling.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				if (!StringUtil.isEmpty(flag)) {
					if ("1".equals(flag)) {
						SpUtils.put(mContext, "MainFlag", "0");
						toActivityFinish(MainActivity.class);
						finish();
						overridePendingTransition(R.anim.push_change_in, R.anim.push_change_out);
					}
				} else {
					onBackPressed();
					return true;
				}
				return super.onKeyDown(keyCode, event);
			}
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	static class ViewPagerFragAdapter extends FragmentPagerAdapter {

		private String foldId;
		private List<String> fileList;
		private List<String> titles;

		public ViewPagerFragAdapter(FragmentManager fm, String foldId, List<String> fileList, List<String> titles) {
			super(fm);
			this.foldId = foldId;
			this.fileList = fileList;
			this.titles = titles;
		}

		@Override
		public Fragment getItem(int position) {
			// Position 0 gives a new download fragment; every other position, here only 1, gives
			// an upload fragment built from foldId and fileList.
			if (position == 0) {
				return new PrivateDownFragment();
			} else {
				return PrivateUploadFragment.newInstance(foldId, fileList);
			}
		}

		@Override
		public int getCount() {
			return titles.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titles.get(position);
		}

	}
}
