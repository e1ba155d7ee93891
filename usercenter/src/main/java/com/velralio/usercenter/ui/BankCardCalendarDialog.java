/*
 * Shows a dialog where the user picks a day from a month grid, or, in month-only mode, a month
 * from a twelve-cell grid. The choice goes to OnCalendarSelectedListener and the dialog is then
 * dismissed. Callers pass an array of layout and view ids indexed by the LAYOUT_ and ID_
 * constants, plus a string-array resource indexed by the TEXT_ constants; month-only mode uses its
 * own index set, which is why those constants reuse 4 to 8. m_year and m_month hold the page on
 * screen. Buttons, flings and setSelectedDay change them and then call generateCalendarData, which
 * rebuilds the cells and refreshes the adapter, button states and title. Optional start and end
 * days disable cells and buttons outside the range.
 */
package com.velralio.usercenter.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.format.DateFormat;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.velralio.myelong.utils.CalendarUtils;
import com.velralio.usercenter.R;
import com.velralio.usercenter.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * 日期选择对话框
 */
public class BankCardCalendarDialog extends Dialog implements
        AdapterView.OnItemClickListener, View.OnClickListener, View.OnTouchListener {

	/** 调试信息TAG */
	public static final String TAG = "CustomCalendarDialog";

	/**resIds数组索引。主界面布局id。必须*/
	public static final int LAYOUT_MAINVIEW = 0;

	/**resIds数组索引。年份的标题栏id。必须*/
	public static final int ID_TITLE = 1;

	/**resIds数组索引。切换下一年id。可选*/
	public static final int ID_YEAR_ASCEND = 2;

	/**resIds数组索引。切换上一年id。可选*/
	public static final int ID_YEAR_DESCEND = 3;

	/**resIds数组索引。切换下一月id。可选*/
	public static final int ID_MONTH_ASCEND = 4;

	/**resIds数组索引。切换上一月id。可选*/
	public static final int ID_MONTH_DESCEND = 5;

	/**resIds数组索引。星期头部表格id。必须*/
	public static final int ID_WEEK_HEAD = 6;

	/**resIds数组索引。星期头部表格项布局id。必须*/
	public static final int LAYOUT_WEEKHEAD_ITEM = 7;

	/**resIds数组索引。星期头部表格项textview id。必须*/
	public static final int ID_WEEKHEAD_ITEM = 8;

	/**resIds数组索引。显示日期的表格id。必须*/
	public static final int ID_DATE_GRIDS = 9;

	/**resIds数组索引。表格单元项布局。必须*/
	public static final int LAYOUT_DATE = 10;

	/**resIds数组索引。表格单元项引用的布局文本textview id。必须*/
	public static final int ID_DATE = 11;

	/**resIds数组索引。今天的表格单元项的布局。可选*/
	public static final int LAYOUT_TODAY = 12;

	/**resIds数组索引。不属于当前月的日期单元项布局。可选*/
	public static final int LAYOUT_FILL_DAY = 13;

	/**resIds数组索引。被选中日期的表格单元项布局。可选*/
	public static final int LAYOUT_SELECTED = 14;

	/**resIds数组索引。凌晨的标识图片ImageView。*/
	public static final int ID_MIDNIGHT_FLAG = 15;

	/**resIds数组索引。凌晨的标识文本说明。*/
	public static final int ID_MIDNIGHT_TIPS = 16;

	/**月份模式resIds数组索引。月份表格id*/
	public static final int ID_MONTH_GRIDS = 4;

	/**月份模式resIds数组索引。月份单元项布局*/
	public static final int LAYOUT_MONTH_CELL = 5;

	/**月份模式resIds数组索引。被选中月份的单元项布局*/
	public static final int LAYOUT_MONTH_SELECTED = 6;

	/**月份模式resIds数组索引。月份单元项文本textview id*/
	public static final int ID_MONTH_CELL = 7;

	/**月份模式resIds数组索引。月份文本字符串数组资源*/
	public static final int ID_MONTH_TEXT = 8;

	/**text字符串数组索引。星期一文本索引*/
	public static final int TEXT_MONDAY = 1;

	/**text字符串数组索引。星期二文本索引*/
	public static final int TEXT_TUESDAY = 2;

	/**text字符串数组索引。星期三文本索引*/
	public static final int TEXT_WENDESDAY = 3;

	/**text字符串数组索引。星期四文本索引*/
	public static final int TEXT_THURSDAY = 4;

	/**text字符串数组索引。星期五文本索引*/
	public static final int TEXT_FRIDAY = 5;

	/**text字符串数组索引。星期六文本索引*/
	public static final int TEXT_SATURDAY = 6;

	/**text字符串数组索引。星期日文本索引*/
	public static final int TEXT_SUNDAY = 0;

	/**text字符串数组索引。年文本索引*/
	public static final int TEXT_YEAR = 7;

	/**text字符串数组索引。月文本索引*/
	public static final int TEXT_MONTH = 8;

	/**对话框宽度选项，对话框宽度为默认值*/
	public static final int WIDTH_FIXED = 0;

	/**对话框宽度选项，对话框宽度为屏幕宽度*/
	public static final int WIDTH_FILLPARENT = 1;

	/**对话框宽度选项，对话框宽度为其内容宽度*/
	public static final int WIDTH_WRAPCONTENT = 2;

	/**标志位，不启用年份切换控制按钮。*/
	public static final int FLAG_DISABLE_YEARCONTROLLER = 0x01;

	/**标志位，不启用月份切换控制按钮。*/
	public static final int FLAG_DISABLE_MONTHCONTROLLER = 0x01 << 1;

	/**标志位，打开手势监听。*/
	public static final int FLAG_ENABLE_GESTURE = 0x01 << 2;

	/**全模式，显示完整的日期表格布局*/
	public static final int MODE_FULL = 0;

	/**
	 * 表示对话框只显示布局布局为 <code>CALENDAR_MONTHMODE_RESIDS</code> <br/>
	 * 此模式下标志位忽略 <code>FLAG_DISABLE_YEARCONTROLLER</code>
	 */
	public static final int MODE_MONTH_ONLY = 1;

	/**标志位，隐藏该月其余不属于当月的日期占位。*/
	public static final int FLAG_ONLY_DISPLAY_CURMONTH_DAYS = 0x01 << 3;
	
	/**标志位，填满35格后若下一天已不属于该月，则不再填充后续日期*/
	public static final int FLAG_TRIM_NEXTMONTH_DAYS = 0x01 << 4;

	/** 日历的数据项MAP键：日期*/
	private static final String KEY_DATE = "d";

	/** 日历的数据项MAP键：日历对象*/
	private static final String KEY_CALENDAR = "c";

	/** 触发滑动手势的最小距离 */
	private static final int MIN_FLING_DISTANCE = 90;

	/** 手势监听器 */
	private GestureDetector m_gestrueDetector;

	/** 该月总共显示的日期 */
	public static final int DISPLAYED_DAYS = 42;

	/** 每行的有效日期数 */
	public static final int DAYS_PER_LINE = 7;

	/** 该月的天数表格数据 */
	private ArrayList<HashMap<String, ?>> m_calendarData;

	/** 标志位：控制显示等特性，具体可参见<code>FLAG_XXX</code>之前的说明 */
	private int m_flags;

	/** 当前需要显示的月份，以0为起始值。0表示1月，1表示2月，以此类推。 */
	private int m_month;

	/** 当前需要显示的年份。如：2011 */
	private int m_year;

	/** 资源ID数组 */
	private int[] m_resIds;

	/** 日期选择监听器 */
	private OnCalendarSelectedListener m_listener;

	/**日历的上下文对象*/
	private Context m_context;

	/**日期显示的表格视图*/
	private GridView m_dateCells;

	/**切换下一年*/
	private View m_viewAscendYear;

	/**切换上一年*/
	private View m_viewDescendYear;

	/**切换下一月*/
	private View m_viewAscendMonth;

	/**切换上一月*/
	private View m_viewDescendMonth;

	/**日历标题栏*/
	private TextView m_viewTitle;

	/**当天时间*/
	private Calendar m_today;

	/**日历数据表格适配器*/
	private SimpleAdapter m_daysAdapter;

	/**月份选择表格适配器*/
	private ArrayAdapter m_monthAdapter;

	/**月份选择表格*/
	private GridView m_monthCells;

	/**已选择的日期，如不需要默认选中 日期，可以不设置*/
	private Calendar m_selectedDay;

	/**可选择的起始日期，不设置则不限制*/
	private Calendar m_startDay;

	/**可选择的终止日期，默认为无终止期限*/
	private Calendar m_endDay;

	/**文本集合*/
	private String[] m_text;

	/**主界面布局*/
	private View m_mainView;

	/**模式。<code>MODE_FULL</code>全面模式，<code>MODE_MONTH_ONLY</code>仅月份*/
	private int m_mode = MODE_FULL;

	/**兼容语言，用于处于<code>Locale.getDefaule()</code>判断是否是英文环境*/
	private boolean m_isLocaleEN;
	
	/**是否凌晨*/
	private boolean m_isMidNight = false;
	
	/**是否为选择酒店日期，和setForHotel方法配合使用*/
	private boolean m_isForHotel = false;
	
	/** 资源下引用的MODE_MONTH_ONLY模式的布局<br/>
	 * [0]=对话框布局<br/>
	 * [1]=日历title id<br/>
	 * [2]=日历ascend_year id<br/>
	 * [3]=日历descend_year id<br/>
	 * [4]=月份表格id<br/>
	 * [5]=月份单元布局<br/>
	 * [6]=月份单元布局（选中）<br/>
	 * [7]=月份单元布局文本id<br/>
	 * [8]=月份文本字符串数组<br/>
	 */
	public static final int[] CALENDAR_MONTHMODE_RESIDS = new int[] {
	        R.layout.calendar_monthmode, R.id.calendar_title,
	        R.id.calendar_ascend_year, R.id.calendar_descend_year, R.id.calendar_months,
	        R.layout.calendar_monthcell, R.layout.calendar_selectedmonth, R.id.calendar_monthcell,
	        R.array.monthmode_text
	        };

	/**
	 * 构造函数。
	 * @param context 上下文
	 * @param resIds 布局资源列表，长度至少为17 <br/>
	 * [ 0]=对话框布局<br/>
	 * [ 1]=日历title id<br/>
	 * [ 2]=日历ascend_year id<br/>
	 * [ 3]=日历descend_year id<br/>
	 * [ 4]=日历ascend_month id<br/>
	 * [ 5]=日历descend_month id<br/>
	 * [ 6]=日历weektitle id<br/>
	 * [ 7]=日历weektitle单元布局文件<br/>
	 * [ 8]=日历weektitle单元布局文件的说明textview id<br/>
	 * [ 9]=日历日期表格id<br/>
	 * [10]=日历日期单元布局（未选中）<br/>
	 * [11]=日历日期单元布局文本id<br/>
	 * [12]=日历日期单元布局（今天）<br/>
	 * [13]=日历日期单元布局（非本月日期）<br/>
	 * [14]=日历日期单元布局（选中）<br/>
	 * [15]=日历日期单元布局的凌晨标识 <br/>
	 * [16]=凌晨tips文本
	 * @param textId 文本字符串数组资源，可参见<code>TEXT_XXX</code>
	 * @param flags 标志位，可参见<code>FLAG_XXX</code>
	 * @param listener 日期选择监听器
	 */
	public BankCardCalendarDialog(Context context, int[] resIds, int textId, int flags,
	        OnCalendarSelectedListener listener) {
		super(context);
		// init builds every view and adapter and fills the first page from m_today's month; reset
		// adds nothing.
		init(context, resIds, textId, flags, listener);
		reset();
	}

	/**
	 * 构造函数。
	 * @param context 上下文
	 * @param resIds 布局资源列表，长度至少为17 <br/>
	 * [ 0]=对话框布局<br/>
	 * [ 1]=日历title id<br/>
	 * [ 2]=日历ascend_year id<br/>
	 * [ 3]=日历descend_year id<br/>
	 * [ 4]=日历ascend_month id<br/>
	 * [ 5]=日历descend_month id<br/>
	 * [ 6]=日历weektitle id<br/>
	 * [ 7]=日历weektitle单元布局文件<br/>
	 * [ 8]=日历weektitle单元布局文件的说明textview id<br/>
	 * [ 9]=日历日期表格id<br/>
	 * [10]=日历日期单元布局（未选中）<br/>
	 * [11]=日历日期单元布局文本id<br/>
	 * [12]=日历日期单元布局（今天）<br/>
	 * [13]=日历日期单元布局（非本月日期）<br/>
	 * [14]=日历日期单元布局（选中）<br/>
	 * [15]=日历日期单元布局的凌晨标识 <br/>
	 * [16]=凌晨tips文本
	 * @param textId 文本字符串数组资源，可参见<code>TEXT_XXX</code>
	 * @param flags 标志位，可参见<code>FLAG_XXX</code>
	 * @param listener 日期选择监听器
	 * @param mode 模式，参见 <code>MODE_XXX</code>
	 */
	public BankCardCalendarDialog(Context context, int[] resIds, int textId, int flags,
	        OnCalendarSelectedListener listener, int mode) {
		super(context);
		// m_mode has to be stored before init, because init uses it to choose between building the
		// month grid and building the week header and day grid.
		m_mode = mode;
		init(context, resIds, textId, flags, listener);
		reset();
	}

	/**
	 * 初始化
	 * @param context 上下文
	 * @param resIds 布局资源列表，长度至少为17 <br/>
	 * [ 0]=对话框布局<br/>
	 * [ 1]=日历title id<br/>
	 * [ 2]=日历ascend_year id<br/>
	 * [ 3]=日历descend_year id<br/>
	 * [ 4]=日历ascend_month id<br/>
	 * [ 5]=日历descend_month id<br/>
	 * [ 6]=日历weektitle id<br/>
	 * [ 7]=日历weektitle单元布局文件<br/>
	 * [ 8]=日历weektitle单元布局文件的说明textview id<br/>
	 * [ 9]=日历日期表格id<br/>
	 * [10]=日历日期单元布局（未选中）<br/>
	 * [11]=日历日期单元布局文本id<br/>
	 * [12]=日历日期单元布局（今天）<br/>
	 * [13]=日历日期单元布局（非本月日期）<br/>
	 * [14]=日历日期单元布局（选中）<br/>
	 * [15]=日历日期单元布局的凌晨标识 <br/>
	 * [16]=凌晨tips文本
	 * @param textId 文本字符串数组资源，可参见<code>TEXT_XXX</code>
	 * @param flags 标志位，可参见<code>FLAG_XXX</code>
	 * @param listener 日期选择监听器
	 */
	private void init(Context context, int[] resIds, int textId, int flags,
	        OnCalendarSelectedListener listener) {
		m_context = context;
		m_resIds = resIds;
		m_flags = flags;
		m_listener = listener;
		// Only the language code is tested, so every English locale, whatever its country, gets
		// the long month-name title format in updateTitle.
		m_isLocaleEN = Locale.getDefault().getLanguage().equals("en");
		m_gestrueDetector = new GestureDetector(getContext(), new GestureListener());
		// This calendar is taken once and never replaced, so the today highlight, the midnight
		// test and the starting page all stay fixed at this instant while the dialog is open.
		m_today = CalendarUtils.getCalendarInstance();
		m_year = m_today.get(Calendar.YEAR);
		m_month = m_today.get(Calendar.MONTH); //系统当前月(0~11)
		int hourOfDay = m_today.get(Calendar.HOUR_OF_DAY);
		// Hours 0 to 4 count as midnight: 04:59 gives hour 4 (true) and 05:00 gives 5 (false).
		m_isMidNight = hourOfDay >= 0 && hourOfDay < 5;

		LayoutInflater inflater = LayoutInflater.from(m_context);
		// With a null parent, the layout_ attributes on the root view of the inflated XML are not
		// applied.
		m_mainView = inflater.inflate(resIds[LAYOUT_MAINVIEW], null);

		if (m_mode == MODE_MONTH_ONLY) {
			// Month-only mode reads resIds through the month-mode indices laid out in
			// CALENDAR_MONTHMODE_RESIDS, where slots 4 to 8 are the month grid, the cell layouts,
			// the cell text id and the month names.
			m_monthCells = (GridView)m_mainView.findViewById(m_resIds[ID_MONTH_GRIDS]);
			String[] monthText = m_context.getResources().getStringArray(m_resIds[ID_MONTH_TEXT]);
			m_monthAdapter = new ArrayAdapter(m_context, m_resIds[LAYOUT_MONTH_CELL],
			        m_resIds[ID_MONTH_CELL], monthText) {
				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					View v;
					// When a day is selected, each cell is inflated fresh, and the cell whose
					// index equals the selected day's month (0 = January) gets the selected
					// layout, whatever year is shown; otherwise the ArrayAdapter's default,
					// possibly recycled view is used.
					if (m_selectedDay != null) {
						//存在当前已选择的日期
						LayoutInflater inflater = LayoutInflater.from(m_context);
						v = inflater
						        .inflate(
						                m_resIds[m_selectedDay.get(Calendar.MONTH) == position ? LAYOUT_MONTH_SELECTED
								                : LAYOUT_MONTH_CELL], null);
						TextView tvMonth = (TextView)v.findViewById(m_resIds[ID_MONTH_CELL]);
						String month = (String)getItem(position);
						tvMonth.setText(month);
					} else {
						//不存在当前已选择的日期
						v = super.getView(position, convertView, parent);
					}
					//比较起始日期，并禁用所有超出期限的月份
					v.setEnabled(true);
					// Limits only apply in the boundary year: with a start in March (MONTH 2) of
					// the shown year, cells 0 and 1 are disabled and 2 to 11 stay enabled, while
					// every other year has all twelve cells enabled.
					if (m_startDay != null) {
						if (m_year == m_startDay.get(Calendar.YEAR)) {
							//处于日期起始年，则应比较月份
							v.setEnabled(position >= m_startDay.get(Calendar.MONTH));
						}
					}
					// This check keeps any result of the start check, so when start and end fall
					// in the same year both limits apply.
					if (m_endDay != null) {
						if (m_year == m_endDay.get(Calendar.YEAR)) {
							v.setEnabled(v.isEnabled() && position <= m_endDay.get(Calendar.MONTH));
						}
					}
					// In Android, setOnClickListener marks a view clickable even when the listener
					// is null, so a disabled cell consumes its own touches and the grid's
					// onItemClick never fires for it; enabled cells are made non-clickable so
					// their taps reach the grid.
					if (!v.isEnabled()) {
						v.setOnClickListener(null);
					} else {
						v.setClickable(false);
					}
					return v;
				}
			};
			m_monthCells.setAdapter(m_monthAdapter);
			m_monthCells.setOnItemClickListener(this);
		}

		// This must come before setContentView, because Android rejects window feature requests
		// once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = getWindow();
		//去除window样式
		window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		setContentView(m_mainView);

		// m_text must be loaded before generateCalendarData and updateTitle run, because the title
		// format reads TEXT_YEAR and TEXT_MONTH from it.
		m_text = context.getResources().getStringArray(textId);
		// 初始化标题栏
		m_viewTitle = ((TextView)m_mainView.findViewById(resIds[ID_TITLE]));
		// 初始化日历数据
		generateCalendarData();
		// In full mode, generateCalendarData above ran before m_daysAdapter existed, so it only
		// filled the list; the title is therefore set here directly.
		updateTitle();
		// 初始化年份切换控制器
		if ((flags & FLAG_DISABLE_YEARCONTROLLER) == 0 || m_mode == MODE_MONTH_ONLY) {
			// Month-only mode always wires the year buttons and ignores
			// FLAG_DISABLE_YEARCONTROLLER, because they are the only navigation its layout gets.
			m_viewAscendYear = m_mainView.findViewById(resIds[ID_YEAR_ASCEND]);
			m_viewAscendYear.setOnClickListener(this);
			m_viewDescendYear = m_mainView.findViewById(resIds[ID_YEAR_DESCEND]);
			m_viewDescendYear.setOnClickListener(this);
		}
		if (m_mode == MODE_FULL) {
			// 初始化月份切换器
			if ((flags & FLAG_DISABLE_MONTHCONTROLLER) == 0) {
				m_viewAscendMonth = m_mainView.findViewById(resIds[ID_MONTH_ASCEND]);
				m_viewAscendMonth.setOnClickListener(this);
				m_viewDescendMonth = m_mainView.findViewById(resIds[ID_MONTH_DESCEND]);
				m_viewDescendMonth.setOnClickListener(this);
			}
			// 初始化星期头部视图
			GridView weekHead = (GridView)m_mainView.findViewById(resIds[ID_WEEK_HEAD]);
			String[] weekText = new String[DAYS_PER_LINE];
			// The first seven strings of m_text, Sunday at index 0 through Saturday at 6, become
			// the week header, matching the Sunday-first order of the day grid.
			System.arraycopy(m_text, 0, weekText, 0, DAYS_PER_LINE);
			ArrayAdapter<String> weekAdapter = new ArrayAdapter<String>(context,
			        resIds[LAYOUT_WEEKHEAD_ITEM], resIds[ID_WEEKHEAD_ITEM], weekText);
			weekHead.setAdapter(weekAdapter);
			// 初始化日期表格
			m_dateCells = (GridView)m_mainView.findViewById(resIds[ID_DATE_GRIDS]);
			// The adapter keeps a reference to m_calendarData, which is why generateCalendarData
			// clears and refills that same list instead of creating a new one.
			m_daysAdapter = new SimpleAdapter(m_context, m_calendarData, resIds[LAYOUT_DATE],
			        new String[] {
				    KEY_DATE
			        }, new int[] {
				    resIds[ID_DATE]
			        }) {
				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					// Every cell is inflated anew and convertView is ignored, because the layout
					// depends on the cell's state. The order of priority is the selected day, then
					// today, then a day outside m_month, then the normal layout.
					Calendar calendar = (Calendar)m_calendarData.get(position).get(KEY_CALENDAR);
					// 是否是选择的日期
					int resId = LAYOUT_DATE;
					if (m_selectedDay != null
					        && BankCardCalendarDialog.compareDate(calendar, m_selectedDay) == 0) {
						resId = LAYOUT_SELECTED;
						// 是否是今天
					}
					else if (BankCardCalendarDialog.compareDate(calendar, m_today) == 0) {
						resId = LAYOUT_TODAY;
						// 是否属于当前月
					}
					else if (calendar.get(Calendar.MONTH) != m_month) {
						resId = LAYOUT_FILL_DAY;
					}
					View v = LayoutInflater.from(getContext()).inflate(m_resIds[resId], null);
					// Only fill days are blanked, and only when FLAG_ONLY_DISPLAY_CURMONTH_DAYS is
					// set; a blanked cell shows empty text and is disabled so it cannot be picked.
					boolean blanked = (resId == LAYOUT_FILL_DAY)
					        && ((m_flags & FLAG_ONLY_DISPLAY_CURMONTH_DAYS) != 0);
					TextView tvDate = (TextView)v.findViewById(m_resIds[ID_DATE]);
					tvDate.setText(blanked ? "" : "" + calendar.get(Calendar.DAY_OF_MONTH));
					if (blanked) {
						v.setEnabled(false);
					}
					// 比较起始日期
					if (m_startDay != null) {
						// A day before m_startDay is disabled: with a start on the 10th, the 9th
						// compares as -1 and is greyed out.
						if (v.isEnabled()
						        && BankCardCalendarDialog.compareDate(calendar, m_startDay) < 0) {
							v.setEnabled(false);
						}
						// The midnight marker is only updated when a start day is set. It is shown
						// for hotel use during hours 0 to 4 on a cell dated before m_today that
						// Utils.getDaysBetween puts one day away, and hidden otherwise; layouts
						// without the marker view are tolerated.
						View nightFlag = v.findViewById(m_resIds[ID_MIDNIGHT_FLAG]);
						if(m_isForHotel && m_isMidNight && calendar.before(m_today) && Utils.getDaysBetween(calendar, m_today) == 1){
							if (nightFlag != null) {
							nightFlag.setVisibility(View.VISIBLE);
							}								
						} else { 
							if (nightFlag != null) {
								nightFlag.setVisibility(View.GONE);
							}
						}
					} 
					// 比较终止日期
					if (m_endDay != null && v.isEnabled()) {
						// Cells after m_endDay are disabled; the isEnabled test skips cells that
						// the blank or start rules already turned off.
						if (BankCardCalendarDialog.compareDate(calendar, m_endDay) > 0) {
							v.setEnabled(false);
						} 
					}
					// This is the same touch-consuming step as in the month grid, so disabled days
					// never reach onItemClick.
					if (!v.isEnabled()) {
						v.setOnClickListener(null);
					}
					return v;
				}
			};
			m_dateCells.setAdapter(m_daysAdapter);
			m_dateCells.setOnItemClickListener(this);
			// Touches on the day grid reach m_gestrueDetector only when FLAG_ENABLE_GESTURE is
			// set.
			if ((flags & FLAG_ENABLE_GESTURE) != 0) {
				m_dateCells.setOnTouchListener(this);
			}
		}
	}

	/**
	 * 比较两个日期的大小<br/>
	 * <li>比较规则：先比较年份，在比较月份，最后比较天。</li>
	 * @param c1 参与比较的日期一
	 * @param c2 参与比较的日期二
	 * @return 若c1 < c2 返回小于 0 ，若c1 = c2 返回0，反之返回大于0
	 */
	public final static int compareDate(Calendar c1, Calendar c2) {
		final int year1 = c1.get(Calendar.YEAR);
		final int year2 = c2.get(Calendar.YEAR);
		final int month1 = c1.get(Calendar.MONTH);
		final int month2 = c2.get(Calendar.MONTH);
		final int day1 = c1.get(Calendar.DAY_OF_MONTH);
		final int day2 = c2.get(Calendar.DAY_OF_MONTH);
		// The result is the difference of the first field that differs: the 5th against the 9th of
		// the same month gives -4, while different years give only the year difference, whatever
		// the months are.
		return (year1 == year2) ? ((month1 == month2) ? (day1 - day2) : month1 - month2)
		        : year1 - year2;
	}

	/**
	 * 设置当前已选择的日期
	 * @param selectedDay 当前已选择的日期Calendar，如不需要默认选中 日期，可以不设置
	 */
	public void setSelectedDay(Calendar selectedDay) {
		m_selectedDay = selectedDay;
		// The page jumps to the selected month, so the dialog opens on that month instead of
		// today's.
		m_year = selectedDay.get(Calendar.YEAR);
		m_month = selectedDay.get(Calendar.MONTH);
		generateCalendarData();
	}

	/**
	 * 设置可选择的起始日期
	 * @param startDay 可选择的起始日期Calendar，不设置则不限制
	 */
	public void setStartDay(Calendar startDay) {
		m_startDay = startDay;
		// Only the navigation buttons are updated here; day cells read m_startDay in getView each
		// time they are built.
		updateControllers();
	}

	/**
	 * 设置可选择的终止日期
	 * @param endDay 可选择的终止日期Calendar，不设置则不限制
	 */
	public void setEndDay(Calendar endDay) {
		m_endDay = endDay;
		// As with the start day, only the buttons change now, and the cells test m_endDay when
		// they are built.
		updateControllers();
	}
	
	public void setForHotel(boolean isForHotel) {
		this.m_isForHotel = isForHotel;
		// In month-only mode the flag is only stored; day cells are what use it.
		if (m_mode == MODE_FULL) { // 全模式
			if (this.m_isMidNight && m_isForHotel ) { // 当前时间为凌晨且为选择酒店日期
				// The tip is shown only in full mode during hours 0 to 4, and it names today's day
				// of month and yesterday's.
				TextView tvTips = (TextView) m_mainView.findViewById(m_resIds[ID_MIDNIGHT_TIPS]);
				tvTips.setVisibility(View.VISIBLE);
				int midnightDate = m_today.get(Calendar.DATE);
				// Working on a clone leaves m_today unchanged, and add(-1) rolls across the start
				// of a month: at 02:00 on the 1st, after a 31-day month, the tip names 1 and 31.
				Calendar calendar = (Calendar) m_today.clone();
				calendar.add(Calendar.DATE, -1);//昨天的日子（凌晨住店）
				int yesterdayDate = calendar.get(Calendar.DATE);
				tvTips.setText(String.format("%1$s日00:00~05:00到店,入住日期请选%2$s日", midnightDate + "",
						yesterdayDate + ""));
			} else {
				View nightFlag = m_mainView.findViewById(m_resIds[ID_MIDNIGHT_TIPS]);
				nightFlag.setVisibility(View.GONE);
			}
		}
	}

	/**更新左右前后按钮状态*/
	private void updateControllers() {
		// Descend buttons switch off at the start boundary. With a start in March of year Y,
		// showing March of Y disables both previous month and previous year, and any later month
		// of Y enables previous month. Showing January of Y+1 enables both.
		if (m_startDay != null) {
			int startYear = m_startDay.get(Calendar.YEAR);
			int startMonth = m_startDay.get(Calendar.MONTH);
			//触发日历选择器有效开始时间的禁用按钮
			if ((m_flags & FLAG_DISABLE_YEARCONTROLLER) == 0 || m_mode == MODE_MONTH_ONLY) {
				// The year and month button views only exist when init wired them, so each call
				// here repeats the same flag and mode tests.
				m_viewDescendYear.setEnabled(m_year > startYear);
			}
			if (m_mode == MODE_FULL && (m_flags & FLAG_DISABLE_MONTHCONTROLLER) == 0) {
				if (m_year == startYear) {
					m_viewDescendMonth.setEnabled(m_month > startMonth);
				} else {
					//不在起始年份时全部启用
					m_viewDescendMonth.setEnabled(true);
				}
			}
		}
		// This mirrors the start case for m_endDay, using the ascend buttons.
		if (m_endDay != null) {
			int endYear = m_endDay.get(Calendar.YEAR);
			int endMonth = m_endDay.get(Calendar.MONTH);
			//触发日历选择器有效结束时间的禁用按钮
			if ((m_flags & FLAG_DISABLE_YEARCONTROLLER) == 0 || m_mode == MODE_MONTH_ONLY) {
				m_viewAscendYear.setEnabled(m_year < endYear);
			}
			if ((m_flags & FLAG_DISABLE_MONTHCONTROLLER) == 0 && m_mode == MODE_FULL) {
				if (m_year == endYear) {
					m_viewAscendMonth.setEnabled(m_month < endMonth);
				} else {
					//不在终止年份时全部启用
					m_viewAscendMonth.setEnabled(true);
				}
			}
		}
	}

	/**
	 * 产生日历数据<br/>
	 * 每一个元素为MAP表项，KEY值由KEY_DATE和KEY_CALENDAR组成<br/>
	 * <li>KEY_DATE，为int,是每个日期元素的日期值，上个月补位的日期不含此项。</li>
	 * <li>KEY_CALENDAR，为Calendar，指向每个日期元素对应的Calendar实例。</li>
	 */
	private void generateCalendarData() {
		if (m_mode == MODE_FULL) {
			if (m_calendarData == null) {
				m_calendarData = new ArrayList<HashMap<String, ?>>();
			} else {
				// The list is cleared in place because the days adapter holds this exact list.
				m_calendarData.clear();
			}
			Calendar c = CalendarUtils.getCalendarInstance();
			c.set(Calendar.YEAR, m_year);
			c.set(Calendar.MONTH, m_month);
			c.set(Calendar.DAY_OF_MONTH, 1);
			// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so firstDayOfWeek - 1 leading
			// cells come from the previous month: if the 1st is a Wednesday (4), offsets -3, -2
			// and -1 give three cells.
			int firstDayOfWeek = c.get(Calendar.DAY_OF_WEEK);
			if (firstDayOfWeek > 1) {
				//该月1号不是星期天，应在最前面补上上个月最后的日期
				for (int i = 1; i < firstDayOfWeek; i++) {
					Calendar cl = (Calendar)c.clone();
					cl.add(Calendar.DAY_OF_MONTH, i - firstDayOfWeek); //从上个月某天开始到上个月月末结束
					HashMap<String, Object> item = new HashMap<String, Object>();
					// Leading cells carry only KEY_CALENDAR; getView sets each cell's text from
					// the calendar itself.
					item.put(KEY_CALENDAR, cl);
					m_calendarData.add(item);
				}
			}
			HashMap<String, Object> item = new HashMap<String, Object>();
			// c itself, set to the 1st, is stored as this cell's calendar, and every later cell is
			// a clone offset from it.
			item.put(KEY_CALENDAR, c);
			item.put(KEY_DATE, c.get(Calendar.DAY_OF_MONTH));
			m_calendarData.add(item);
			int size;
			// Cells are appended until there are 42, six rows of seven. For example, a 31-day
			// month starting on a Wednesday gives 3 leading days, its own 31 days and 8 days of
			// the next month.
			for (int i = 0; (size = m_calendarData.size()) < DISPLAYED_DAYS; i++) {
				Calendar cl = (Calendar)c.clone();
				cl.add(Calendar.DAY_OF_MONTH, i + 1);
				item = new HashMap<String, Object>();
				item.put(KEY_CALENDAR, cl);
				item.put(KEY_DATE, cl.get(Calendar.DAY_OF_MONTH));
				m_calendarData.add(item);
				// With FLAG_TRIM_NEXTMONTH_DAYS, filling stops at 35 cells once the day after the
				// last cell is in another month. A 28-day February starting on Sunday takes 28 own
				// days plus 7 March days to reach 35, and the grid ends there. A month whose 35th
				// cell is still its own day keeps filling to 42.
				if ((m_flags & FLAG_TRIM_NEXTMONTH_DAYS) != 0 
						&& m_calendarData.size() == DISPLAYED_DAYS - DAYS_PER_LINE) {
					Calendar calendarCache = (Calendar) cl.clone();
					calendarCache.add(Calendar.DATE, 1);
					if(calendarCache.get(Calendar.MONTH) != m_month){
						break;
					}
				}
			}
			// During init the adapter does not exist yet, so only the list is built; on later
			// calls the grid, buttons and title are refreshed together.
			if (m_daysAdapter != null) {
				m_daysAdapter.notifyDataSetChanged();
				updateControllers();
				updateTitle();
			}
		} else if (m_mode == MODE_MONTH_ONLY) {
			// Month-only mode has no day list, so only the buttons, the title and the month cells
			// are refreshed.
			updateControllers();
			updateTitle();
			m_monthAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 空实现
	 */
	private void reset() {
	}

	/**
	 * 日历对话框的窗口位置
	 * @param gravity 位置gravity属性值
	 */
	public void setGravity(int gravity) {
		getWindow().setGravity(gravity);
	}

	/**日历对话框宽度*/
	private int m_width = -1;

	/**日历对话框宽度类型, 默认取值属于<code>WIDTH_XXX</code>*/
	private int m_widthType;

	/**
	 * 日历对话框宽度。
	 * @param width 宽度值，不为-1时在显示时生效
	 */
	public void setWidth(int width) {
		m_width = width;
	}

	@Override
	public void show() {
		// -1 means the window keeps its default width. Because ViewGroup.LayoutParams.MATCH_PARENT
		// is also -1, passing it leaves the width unchanged.
		if (m_width != -1) {
			Window window = getWindow();
			WindowManager.LayoutParams layoutParams = window.getAttributes();
			layoutParams.width = m_width;
			window.setAttributes(layoutParams);
		}
		super.show();
	}

	/**
	 * 校验日历区域是否正常<br/>
	 * 特指存在<code>m_startDay</code>和<code>m_endDay</code>时要避免该月落在该区域外
	 */
	private void checkCalendarArea() {
		// The month is only clamped inside a boundary year, and the year is never changed. Showing
		// November of Y-1 with an end in May of Y and ascending the year gives November of Y,
		// which snaps to May.
		if (m_endDay != null) {
			int endYear = m_endDay.get(Calendar.YEAR);
			int endMonth = m_endDay.get(Calendar.MONTH);
			if (endYear == m_year) {
				if (m_month > endMonth) {
					m_month = endMonth;
				}
			}
		}
		if (m_startDay != null) {
			int startYear = m_startDay.get(Calendar.YEAR);
			int startMonth = m_startDay.get(Calendar.MONTH);
			if (startYear == m_year) {
				if (m_month < startMonth) {
					m_month = startMonth;
				}
			}
		}
	}

	/**
	 * 年份切换上升处理
	 * @param refresh 是否刷新界面
	 */
	private void ascendYear(boolean refresh) {
		m_year += 1;
		// refresh is false when ascendMonth wraps past December, because ascendMonth then
		// refreshes once itself.
		checkCalendarArea(); //特指存在m_startDay和m_endDay时要避免该月落在该区域外
		if (refresh) {
			updateControllers();
			generateCalendarData();
		}
	}

	/**
	 * 年份切换下降处理
	 * @param refresh 是否刷新界面
	 */
	private void descendYear(boolean refresh) {
		// refresh is false when descendMonth wraps past January, because descendMonth then
		// refreshes once itself.
		m_year -= 1;
		checkCalendarArea(); //特指存在m_startDay和m_endDay时要避免该月落在该区域外
		if (refresh) {
			generateCalendarData();
		}
	}

	/**月份切换上升处理*/
	private void ascendMonth() {
		m_month++;
		// Wrapping from December (11) to January moves to the next year through ascendYear(false),
		// which also clamps the month against the end day.
		if (m_month > Calendar.DECEMBER) {
			m_month = Calendar.JANUARY;
			ascendYear(false);
		}
		generateCalendarData();
	}

	/**月份切换下降处理*/
	private void descendMonth() {
		m_month--;
		// Wrapping from January (0) to December moves to the previous year through
		// descendYear(false), which also clamps the month against the start day.
		if (m_month < Calendar.JANUARY) {
			m_month = Calendar.DECEMBER;
			descendYear(false);
		}
		generateCalendarData();
	}

	/**
	 * 更新标题文本说明。<br/>
	 * 标题文本内容一般比较形似：2011年1月 或 01月 ...
	 */
	private void updateTitle() {
		String format;
		// In English, DateFormat prints the full month name and the year. In other languages it
		// prints the year, TEXT_YEAR, a two-digit month and TEXT_MONTH. Month-only mode shows just
		// the year.
		if (m_isLocaleEN) {
			format = "MMMMMMMMMM yyyy";
		}
		else {
			format = String.format("yyyy%1$sMM%2$s", m_text[TEXT_YEAR], m_text[TEXT_MONTH]);
		}
		if (m_mode == MODE_MONTH_ONLY) {
			if (m_isLocaleEN) {
				format = "yyyy";
			}
			else {
				format = String.format("yyyy%1$s", m_text[TEXT_YEAR]);
			}
		}
		Calendar calendar = CalendarUtils.getCalendarInstance();
		calendar.set(Calendar.YEAR, m_year);
		calendar.set(Calendar.MONTH, m_month);
		// Day 1 exists in every month, so the formatted month is always m_month.
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		CharSequence text = DateFormat.format(format, calendar);
		m_viewTitle.setText(text);
	}

	@Override
	public void onClick(View v) {
		// A button is acted on only when its controller was wired in init. In month-only mode the
		// month-button fields stay null, so no clicked view can match them.
		if ((m_flags & FLAG_DISABLE_YEARCONTROLLER) == 0 || m_mode == MODE_MONTH_ONLY) {
			if (v == m_viewAscendYear) {
				ascendYear(true);
			}
			else if (v == m_viewDescendYear) {
				descendYear(true);
			}
		}
		if ((m_flags & FLAG_DISABLE_MONTHCONTROLLER) == 0) {
			if (v == m_viewAscendMonth) {
				ascendMonth();
			}
			else if (v == m_viewDescendMonth) {
				descendMonth();
			}
		}
	}

	/**
	 * 日历选择监听器。<br/>
	 * 日历选择成功后，会调用此接口
	 */
	public interface OnCalendarSelectedListener {

		/**
		 * 某个日期选择成功回调
		 * @param calendar 所选择的日期
		 */
		public void onCalendarSelected(Calendar calendar);
	}

	/**销毁对象*/
	private void destroy() {
		// Every reference field is nulled, so after a pick or Back the dialog holds no views,
		// listener or context and must not be reused.
		m_calendarData = null;
		m_context = null;
		m_dateCells = null;
		m_daysAdapter = null;
		m_endDay = null;
		m_gestrueDetector = null;
		m_listener = null;
		m_mainView = null;
		m_resIds = null;
		m_selectedDay = null;
		m_startDay = null;
		m_text = null;
		m_today = null;
		m_viewAscendMonth = null;
		m_viewAscendYear = null;
		m_viewDescendMonth = null;
		m_viewDescendYear = null;
		m_viewTitle = null;
		m_monthAdapter = null;
		m_monthCells = null;
	}

	/**
	 * 手势监听器<br/>
	 * <li>允许触发翻页和年份切换动作</li>
	 */
	public class GestureListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
			// Horizontal distance is tested first, so a diagonal fling more than 90 across changes
			// the month, not the year. A horizontal fling returns true even when a boundary blocks
			// it, and a vertical fling always returns false. The enabled state of the buttons is
			// used as the range limit, so gestures need the month and year controllers wired in
			// init.
			boolean chanaged = false;
			float x1 = e1.getX();
			float x2 = e2.getX();
			float y1 = e1.getY();
			float y2 = e2.getY();
			if ((x1 - x2) > BankCardCalendarDialog.MIN_FLING_DISTANCE) {
				//向左滑动，下个月
				if (BankCardCalendarDialog.this.m_viewAscendMonth.isEnabled()) {
					ascendMonth();
				}
				chanaged = true;
			}
			else if ((x2 - x1) > BankCardCalendarDialog.MIN_FLING_DISTANCE) {
				//向右滑动，上个月
				if (BankCardCalendarDialog.this.m_viewDescendMonth.isEnabled()) {
					descendMonth();
				}
				chanaged = true;
			}
			else if ((y1 - y2) > BankCardCalendarDialog.MIN_FLING_DISTANCE) {
				//上滑，上一年
				if (BankCardCalendarDialog.this.m_viewDescendYear.isEnabled()) {
					descendYear(true);
				}
			}
			else if ((y2 - y1) > BankCardCalendarDialog.MIN_FLING_DISTANCE) {
				//下滑，下一年
				if (BankCardCalendarDialog.this.m_viewAscendYear.isEnabled()) {
					ascendYear(true);
				}
			}
			return chanaged;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Every touch on the day grid is passed to the detector so that flings can be recognised,
		// and the detector's result becomes this listener's return value.
		return m_gestrueDetector.onTouchEvent(event);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		if (parent == m_dateCells) {
			if (m_listener != null) {
				// The cell's stored Calendar is handed over as is, including fill days from
				// neighbouring months; disabled cells never get here because they consume their
				// own touches.
				Calendar calendar = (Calendar)m_calendarData.get(position).get(KEY_CALENDAR);
				m_listener.onCalendarSelected(calendar);
			}
			// destroy clears every reference before dismiss, so the dialog must not be used again
			// after a pick.
			destroy();
			dismiss();
		}
		else if (parent == m_monthCells) {
			//月份选择监听
			m_month = position;
			if (m_listener != null) {
				Calendar calendar = CalendarUtils.getCalendarInstance();
				calendar.set(Calendar.YEAR, m_year);
				calendar.set(Calendar.MONTH, m_month);
				calendar.set(Calendar.DAY_OF_MONTH, 1);
				m_listener.onCalendarSelected(calendar);
			}
			destroy();
			dismiss();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 4 is Android's KeyEvent.KEYCODE_BACK. References are dropped, and the key is still
		// passed to the default Dialog handling.
		final int KEYCODE_BACK = 4;
		if (keyCode == KEYCODE_BACK) {
			destroy();
		}
		return super.onKeyDown(keyCode, event);
	}
}
