/*
 * Binds a list of country entries to rows that show the country name and, where a row starts a new
 * initial letter of its pinyin spelling, a section header with that letter upper-cased. getView
 * decides on the header by comparing each row's first letter with the previous entry's, so each
 * letter gets a single header only when the list is ordered by pinyin. getPositionForSection
 * serves a letter index by scanning for the first entry whose pinyin begins with the chosen
 * letter.
 */
package com.velralio.usercenter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velralio.infrastructure.ui.LetterSelectedListener;
import com.velralio.myelong.utils.StringUtils;
import com.velralio.usercenter.R;
import com.velralio.usercenter.entity.IElongCountryInfo;

import java.util.List;

public class IElongChooseCountryAdapter extends BaseAdapter implements
		LetterSelectedListener {
	/**
	 * Held by reference as passed in, so later changes by the caller show once the list view
	 * re-binds.
	 */
	private List<IElongCountryInfo> mCountryInfos;
	private Context mContext;

	public IElongChooseCountryAdapter(Context context,
			List<IElongCountryInfo> countryInfos) {
		mContext = context;
		mCountryInfos = countryInfos;
	}

	@Override
	public int getCount() {
		return mCountryInfos.size();
	}

	@Override
	public Object getItem(int position) {
		return mCountryInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View view = null;
		ViewHolder holder = null;
		IElongCountryInfo iElongCountryInfo = mCountryInfos.get(position);
		if (null != convertView) {
			view = convertView;
			// A recycled row reuses its cached holder; each branch below sets the header's
			// visibility, so no old header survives.
			holder = (ViewHolder) convertView.getTag();
		} else {
			view = View.inflate(mContext, R.layout.ielong_choose_country_item,
					null);
			holder = new ViewHolder();
			holder.tvSection = (TextView) view.findViewById(R.id.tv_section);
			holder.tvCountryName = (TextView) view
					.findViewById(R.id.tv_country_name);
			view.setTag(holder);
		}
		holder.tvCountryName.setText(iElongCountryInfo.getCountryName());
		String currentFullSpellPinyin = iElongCountryInfo.getFullSpellPinyin();
		// The first row gets a header unless its pinyin is empty.
		if (position == 0) {
			if (StringUtils.isNotEmpty(currentFullSpellPinyin)) {
				holder.tvSection.setVisibility(View.VISIBLE);
				holder.tvSection.setText(currentFullSpellPinyin.substring(0, 1)
						.toUpperCase());
			} else {
				holder.tvSection.setVisibility(View.GONE);
			}
		} else {
			// Worked case: "Aomen" after "Andaoer" gives A equals A, so the header is hidden;
			// "Baxi" after "Aomen" gives B versus A, so a header "B" is shown.
			String beforeFullSpellPinyin = ((IElongCountryInfo) getItem(position - 1))
					.getFullSpellPinyin();
			if (StringUtils.isNotEmpty(beforeFullSpellPinyin)
					&& StringUtils.isNotEmpty(currentFullSpellPinyin)) {
				if (beforeFullSpellPinyin.substring(0, 1).toUpperCase()
						.equals(currentFullSpellPinyin.substring(0, 1)
								.toUpperCase())) {
					holder.tvSection.setVisibility(View.GONE);
				} else {
					holder.tvSection.setVisibility(View.VISIBLE);
					holder.tvSection.setText(currentFullSpellPinyin.substring(
							0, 1).toUpperCase());
				}
			} else {
				holder.tvSection.setVisibility(View.GONE);
			}
		}
		return view;
	}

	@Override
	public int getPositionForSection(String selectedLetter) {
		// A linear scan that returns the first match, which is the section start when the list is
		// sorted.
		for (int i = 0; i < mCountryInfos.size(); i++) {
			String currentFullSpellPinyin = mCountryInfos.get(i)
					.getFullSpellPinyin();
			// Entries with null or empty pinyin are skipped rather than matched.
			if (null != currentFullSpellPinyin
					&& currentFullSpellPinyin.length() >= 1) {
				char firstLetter = currentFullSpellPinyin.toUpperCase()
						.charAt(0);
				// The comparison is exact, so selectedLetter must be a single upper-case letter;
				// "a" never matches.
				if (String.valueOf(firstLetter).equals(selectedLetter)) {
					return i;
				}
			}
		}
		// -1 tells the caller that no entry starts with that letter.
		return -1;
	}

	private static class ViewHolder {
		public TextView tvSection;
		public TextView tvCountryName;
	}
}
