package dalnotix.report;

import java.util.ArrayList;

/**
 * Log data for crash SDK.
 * 日志数据.
 */
public class LogData {

	// Log content.
	// 日志内容.
	public StringBuffer mData;
	// Log tag.
	// 日志标签.
	public String tag;

	// Whether write log to file.
	// 是否写入文件.
	public boolean enableFileLog = true;
	// Whether write log to string.
	// 是否写入字符串.
	public boolean enableStringLog = true;
	/**
	 * Status flags all start false, and the event lists below stay null until assigned.
	 */
	public boolean isTruncated = false;
	public boolean isCompressed = false;
	public boolean isUploaded = false;
	public boolean isDeleted = false;

	// 事件分类.
	public ArrayList<String> eventTypes = null;
	// 事件标签.
	public ArrayList<String> tagList = null;
	// 事件名称.
	public ArrayList<String> eventNames = null;
	// Event codes.
	public ArrayList<Integer> eventCodes = null;

	/*
	 * 创建日志.
	 */
	public LogData(StringBuffer data, String tag) {
		// Keeps the caller's StringBuffer itself, not a copy, so appends through either reference
		// are shared.
		this.mData = data;
		this.tag = tag;
	}

}
