package com.zx.dadao.aipaotui.util;

import android.graphics.drawable.GradientDrawable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class FormatTools {

	/**
	 * A solid background with rounded corners.
	 */
	public static GradientDrawable set_corner_bg(int radius, int color) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setCornerRadius(radius);
		drawable.setColor(color);
		return drawable;
	}

	/**
	 * Splits "yyyy-MM-dd HH:mm[:ss]" into zero-padded parts under the keys yyyy, MM, dd, HH and mm.
	 */
	public static Map<String, String> gainTimeByMap(String dateTime) {
		Map<String, String> map = new HashMap<String, String>();
		try {
			Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(dateTime);
			for (String key : new String[] { "yyyy", "MM", "dd", "HH", "mm" }) {
				map.put(key, new SimpleDateFormat(key).format(date));
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return map;
	}

	/**
	 * True when start <= date <= end, all as "yyyy-MM-dd HH:mm:ss".
	 */
	public static boolean compare_date(String date, String start, String end) throws ParseException {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long d = format.parse(date).getTime();
		return d >= format.parse(start).getTime() && d <= format.parse(end).getTime();
	}
}
