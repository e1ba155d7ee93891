package com.velralio.payment.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.dp.android.elong.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * 月份选择对话框: a year title with previous/next year buttons over a grid of the twelve months.
 * Months outside the start and end days are disabled; a tap on a month reports its first day
 * and closes the dialog. The same dialog as the member centre's card expiry picker, in its
 * month-only mode, the one mode payment uses.
 */
public class CustomCalendarDialog extends Dialog implements AdapterView.OnItemClickListener, View.OnClickListener {

	/** resIds indices, as in CALENDAR_MONTHMODE_RESIDS. */
	private static final int LAYOUT_MAINVIEW = 0;
	private static final int ID_TITLE = 1;
	private static final int ID_YEAR_ASCEND = 2;
	private static final int ID_YEAR_DESCEND = 3;
	private static final int ID_MONTH_GRIDS = 4;
	private static final int LAYOUT_MONTH_CELL = 5;
	private static final int LAYOUT_MONTH_SELECTED = 6;
	private static final int ID_MONTH_CELL = 7;
	private static final int ID_MONTH_TEXT = 8;

	/** Index of the year word in the text array. */
	private static final int TEXT_YEAR = 7;

	/**
	 * [0] dialog layout, [1] title id, [2] next year id, [3] previous year id, [4] month grid id,
	 * [5] month cell layout, [6] selected month cell layout, [7] month cell text id, [8] month
	 * names.
	 */
	public static final int[] CALENDAR_MONTHMODE_RESIDS = new int[] { R.layout.payment_calendar_monthmode,
			R.id.calendar_title, R.id.calendar_ascend_year, R.id.calendar_descend_year, R.id.calendar_months,
			R.layout.payment_calendar_monthcell, R.layout.payment_calendar_selectedmonth, R.id.calendar_monthcell,
			R.array.payment_monthmode_text };

	private Context m_context;
	private int[] m_resIds;
	private OnCalendarSelectedListener m_listener;
	private String[] m_text;
	private boolean m_isLocaleEN;
	private int m_year;
	private Calendar m_selectedDay;
	private Calendar m_startDay;
	private Calendar m_endDay;
	private TextView m_viewTitle;
	private View m_viewAscendYear;
	private View m_viewDescendYear;
	private ArrayAdapter<String> m_monthAdapter;

	/**
	 * @param resIds   CALENDAR_MONTHMODE_RESIDS
	 * @param textId   texts whose entry 7 is the year word
	 * @param flags    display flags of the full calendar; none applies to the month grid
	 * @param mode     1, month only: the only layout payment has
	 */
	public CustomCalendarDialog(Context context, int[] resIds, int textId, int flags,
			OnCalendarSelectedListener listener, int mode) {
		super(context);
		m_context = context;
		m_resIds = resIds;
		m_listener = listener;
		m_isLocaleEN = Locale.getDefault().getLanguage().equals("en");
		m_year = PaymentUtil.getCalendarInstance().get(Calendar.YEAR);

		View mainView = LayoutInflater.from(context).inflate(resIds[LAYOUT_MAINVIEW], null);
		GridView monthCells = (GridView) mainView.findViewById(resIds[ID_MONTH_GRIDS]);
		String[] monthText = context.getResources().getStringArray(resIds[ID_MONTH_TEXT]);
		m_monthAdapter = new ArrayAdapter<String>(context, resIds[LAYOUT_MONTH_CELL], resIds[ID_MONTH_CELL],
				monthText) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// The selected month gets its own cell layout, so cells are not recycled.
				boolean selected = m_selectedDay != null && m_selectedDay.get(Calendar.YEAR) == m_year
						&& m_selectedDay.get(Calendar.MONTH) == position;
				View v = LayoutInflater.from(m_context).inflate(
						m_resIds[selected ? LAYOUT_MONTH_SELECTED : LAYOUT_MONTH_CELL], null);
				((TextView) v.findViewById(m_resIds[ID_MONTH_CELL])).setText(getItem(position));
				v.setEnabled(isEnabled(position));
				return v;
			}

			@Override
			public boolean isEnabled(int position) {
				boolean enabled = true;
				if (m_startDay != null && m_year == m_startDay.get(Calendar.YEAR)) {
					enabled = position >= m_startDay.get(Calendar.MONTH);
				}
				if (m_endDay != null && m_year == m_endDay.get(Calendar.YEAR)) {
					enabled = enabled && position <= m_endDay.get(Calendar.MONTH);
				}
				return enabled;
			}

			@Override
			public boolean areAllItemsEnabled() {
				return false;
			}
		};
		monthCells.setAdapter(m_monthAdapter);
		monthCells.setOnItemClickListener(this);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		setContentView(mainView);

		m_text = context.getResources().getStringArray(textId);
		m_viewTitle = (TextView) mainView.findViewById(resIds[ID_TITLE]);
		m_viewAscendYear = mainView.findViewById(resIds[ID_YEAR_ASCEND]);
		m_viewAscendYear.setOnClickListener(this);
		m_viewDescendYear = mainView.findViewById(resIds[ID_YEAR_DESCEND]);
		m_viewDescendYear.setOnClickListener(this);
		refresh();
	}

	/**
	 * Preselects a month and shows its year.
	 */
	public void setSelectedDay(Calendar selectedDay) {
		m_selectedDay = selectedDay;
		m_year = selectedDay.get(Calendar.YEAR);
		refresh();
	}

	/** Months before this one cannot be chosen. */
	public void setStartDay(Calendar startDay) {
		m_startDay = startDay;
		refresh();
	}

	/** Months after this one cannot be chosen. */
	public void setEndDay(Calendar endDay) {
		m_endDay = endDay;
		refresh();
	}

	/**
	 * Year buttons stop at the start and end years; the title shows the year, e.g. "2016年".
	 */
	private void refresh() {
		m_viewDescendYear.setEnabled(m_startDay == null || m_year > m_startDay.get(Calendar.YEAR));
		m_viewAscendYear.setEnabled(m_endDay == null || m_year < m_endDay.get(Calendar.YEAR));
		String format = m_isLocaleEN ? "yyyy" : String.format("yyyy%1$s", m_text[TEXT_YEAR]);
		Calendar calendar = PaymentUtil.getCalendarInstance();
		calendar.set(m_year, Calendar.JANUARY, 1);
		m_viewTitle.setText(DateFormat.format(format, calendar));
		m_monthAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		if (v == m_viewAscendYear && v.isEnabled()) {
			m_year++;
			refresh();
		} else if (v == m_viewDescendYear && v.isEnabled()) {
			m_year--;
			refresh();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (!m_monthAdapter.isEnabled(position)) {
			return;
		}
		if (m_listener != null) {
			// The first day of the chosen month in the shown year.
			Calendar calendar = PaymentUtil.getCalendarInstance();
			calendar.set(m_year, position, 1);
			m_listener.onCalendarSelected(calendar);
		}
		dismiss();
	}

	public interface OnCalendarSelectedListener {
		void onCalendarSelected(Calendar calendar);
	}
}
