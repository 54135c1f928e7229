package dalnotix.report;

import java.io.File;

/**
 * Crash callback for crash SDK.
 */
public interface CrashCallback {

	/*
	 * 自定义信息回调.
	 */
	public String onGetCallbackInfo(String eventType, boolean isOneTime);

	/*
	 * 日志生成后回调.
	 */
	public void onLogGenerated(File logFile, String workPath);

	/*
	 * 上传前回调，可替换日志文件.
	 */
	public File onBeforeUploadLog(File logFile);

	/*
	 * 客户端进程日志生成后回调.
	 */
	public void onClientProcessLogGenerated(String tag, File logFile, String pinFile);

	/*
	 * Crash 重启回调.
	 */
	public void onCrashRestarting(boolean isNativeCrash);

	/*
	 * 统计回调.
	 */
	public void onAddCrashStats(String type, int count, int index);

}
