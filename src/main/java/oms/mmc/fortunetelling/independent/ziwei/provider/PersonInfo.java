/*
 * Holds one person's chart inputs and unlocked paycodes. The lunar date and hour are derived once
 * from the birthday at construction. hasPaid answers access checks from the unlockAll flag or from
 * the codes added through addPaid.
 */
package oms.mmc.fortunetelling.independent.ziwei.provider;

import java.util.Calendar;
import java.util.HashSet;

import oms.mmc.numerology.CalendarUtils;
import oms.mmc.numerology.Lunar;

/**
 * 紫微抽象人物类
 */
public class PersonInfo {
	// 人物标识
	String key;
	
	String place;
	
	// 是否全部解锁
	boolean unlockAll;
	
	// 姓名
	String name;
	
	// 性别
	int gender;
	
	// 农历
	Lunar lunar;
	
	// 农历时辰
	int lunarTime;
	
	// 暦法类型
	int dateType;
	
	// 生辰
	Calendar calendar;

    /**
     * Duplicate adds collapse in the set.
     */
    HashSet<String> paidCodes;

    /**
     * birthday is epoch milliseconds and is read in the default time zone before lunar conversion.
     */
    public PersonInfo(String key, String place,
    		boolean unlockAll, String name, int gender, int dateType, long birthday) {
    	Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(birthday);
    	this.calendar = cal;

    	this.key = key;
    	this.place = place;
    	this.unlockAll = unlockAll;
    	this.name = name;
    	this.gender = gender;
    	this.lunar = CalendarUtils.toLunar(cal);
    	this.lunarTime = this.lunar.getLunarTime();
    	this.dateType = dateType;
    	paidCodes = new HashSet<String>();
    }

    public String getKey() {
        return key;
    }

    public boolean hasPaid(String paycode) {
        // unlockAll overrides the set, so every code reports paid even if none was added.
        return unlockAll ? true : paidCodes.contains(paycode);
    }

    public String getName() {
        return name;
    }

    public void addPaid(String paycode) {
        paidCodes.add(paycode);
    }

	public int getGender() {
		return gender;
	}

	public Lunar getLunar() {
		return lunar;
	}
	public Calendar getCalendar() {
		return calendar;
	}

	public int getDateType() {
		return dateType;
	}

	public int getLunarTime() {
		return lunarTime;
	}

	public String getPlace() {
		return place;
	}

	public boolean isUnlockAll() {
		return unlockAll;
	}

}
