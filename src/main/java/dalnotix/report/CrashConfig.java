package dalnotix.report;

/**
 * Crash configuration for crash SDK.
 */
public class CrashConfig {

	// Log tag name.
	// 日志标签.
	public String logTag = "DalnoTix";
	// Current app version.
	// 当前应用版本.
	public String appVersion = null;
	// App channel.
	// 应用渠道.
	public String channel = null;
	// Upload url.
	// 上报地址.
	public String uploadUrl = null;
	// Tags directory.
	// tag 目录.
	public String tagsDirectory = "dalnotix/tags";
	// Logs directory.
	// log 目录.
	public String logsDirectory = "dalnotix/logs";
	// Cache directory.
	public String cacheDirectory = null;

	// The max number of tag files.
	// 最大 tag 数量.
	public int maxTagCount = 20;
	// The max number of log file.
	// 最大 log 数量.
	public int maxLogCount = 10;
	/**
	 * These delays and intervals are in milliseconds: 1500 is 1.5 s, 3000 is 3 s, then 500 ms and
	 * 1 s.
	 */
	public int shortDelayMs = 1500;
	public int mediumDelayMs = 3000;
	public int pollIntervalMs = 500;
	public int retryDelayMs = 1000;
	// Session timeout in ms.
	// 会话超时时间（毫秒）.
	public int sessionTimeoutMs = 60_000;
	// Max file size in KB.
	// 文件最大大小（KB）.
	public int maxFileSizeKb = 32_000;

	// Whether use native crash.
	public boolean enableNativeCrash = false;
	// Enable log upload.
	// 启用日志上传.
	public boolean enableLogUpload = true;
	// Enable anr monitor.
	// 启用 ANR 监控.
	public boolean enableAnrMonitor = true;
	// Enable debug log.
	// 启用调试日志.
	public boolean enableDebugLog = false;
	// Enable UI capture on crash.
	// 崩溃时启用 UI 捕获.
	public boolean enableUiCapture = false;
	// Enable crash dump.
	// 启用崩溃 dump.
	public boolean enableCrashDump = true;
	// Enable tag upload.
	// 启用标签上传.
	public boolean enableTagUpload = true;
	// Enable restart after crash.
	// 崩溃后重启.
	public boolean enableRestart = true;

	// Compression suffix.
	// 压缩文件后缀.
	public String compressSuffix = ".gz";
	// Maximum log bytes to compress/keep.
	// log 文件最大保留体积（字节）.
	public int maxLogBytes = 1_048_576;
	// Maximum tag bytes to compress/keep.
	// tag 文件最大保留体积（字节）.
	public int maxTagBytes = 800 * 1024;
	// Maximum total logs+tags bytes to keep.
	// log+tag 总体积上限（字节）.
	public long maxCacheBytes = 1536L * 1024;
	// Max log age in days.
	// log 最大保留天数.
	public int maxLogAgeDays = 25;
	// Max tag age in days.
	// tag 最大保留天数.
	public int maxTagAgeDays = 20;
	// Max retry count for upload/send.
	// 上传/发送最大重试次数.
	public int maxRetryCount = 6;
	// Max upload retry count per file.
	// 单文件最大上传重试次数.
	public int maxUploadRetries = 3;

	// 客户端进程日志.
	public int processLimit = -1;
	public boolean enableProcessLog = true;

	// 功能开关.
	public boolean enableThreadDump = false;
	public boolean enableMemoryInfo = false;
	public boolean enableCpuInfo = false;

	// 内容大小限制.
	public int maxStackLines = 50;
	/**
	 * With the defaults, stack traces are kept between 3 and 50 lines.
	 */
	public int minStackLines = 3;
	public int maxThreadCount = 15;
	public int maxBreadcrumbs = 10;

	// 会话限制.
	public int sessionSeconds = 15 * 60;
	/**
	 * These are in seconds, unlike sessionTimeoutMs: the idle default is 5 * 60 = 300 s, the
	 * session default above is 15 * 60 = 900 s.
	 */
	public int idleSeconds = 5 * 60;

	// 报告大小.
	public long maxReportBytes = 3 * 1024 * 1024L;
	/**
	 * The maxReportBytes default above is 3 * 1024 * 1024 = 3,145,728 bytes, computed as a long.
	 */
	public long reportSizeOffset = 0L;
	public long reportMagic = 0x4002L;
	public boolean enableDeviceInfo = false;
	public boolean enableCrashDialog = false;
	public boolean enableEncryption = true;
	public boolean enableSilentMode = true;
	public int logLevel = 2;
	public boolean enableStrictMode = false;
	public boolean enableLegacyMode = false;

	// 运行模式.
	public boolean enableSafeMode = true;
	public boolean enableTestMode = false;

	/**
	 * All fields keep the defaults declared above.
	 */
	public CrashConfig() {
	}

	/**
	 * Only the log tag changes; every other field keeps its default.
	 */
	public CrashConfig(String label) {
		logTag = label;
	}

	/**
	 * Copies every field one by one, sharing the same String references. A field added to this
	 * class must also be copied here, or copies silently keep its default. A null argument throws
	 * NullPointerException.
	 */
	public CrashConfig(CrashConfig cfg) {
		logTag = cfg.logTag;
		appVersion = cfg.appVersion;
		channel = cfg.channel;
		uploadUrl = cfg.uploadUrl;
		tagsDirectory = cfg.tagsDirectory;
		logsDirectory = cfg.logsDirectory;
		cacheDirectory = cfg.cacheDirectory;
		maxTagCount = cfg.maxTagCount;
		maxLogCount = cfg.maxLogCount;
		shortDelayMs = cfg.shortDelayMs;
		mediumDelayMs = cfg.mediumDelayMs;
		pollIntervalMs = cfg.pollIntervalMs;
		retryDelayMs = cfg.retryDelayMs;
		sessionTimeoutMs = cfg.sessionTimeoutMs;
		maxFileSizeKb = cfg.maxFileSizeKb;
		enableNativeCrash = cfg.enableNativeCrash;
		enableLogUpload = cfg.enableLogUpload;
		enableAnrMonitor = cfg.enableAnrMonitor;
		enableDebugLog = cfg.enableDebugLog;
		enableUiCapture = cfg.enableUiCapture;
		enableCrashDump = cfg.enableCrashDump;
		enableTagUpload = cfg.enableTagUpload;
		enableRestart = cfg.enableRestart;
		compressSuffix = cfg.compressSuffix;
		maxLogBytes = cfg.maxLogBytes;
		maxTagBytes = cfg.maxTagBytes;
		maxCacheBytes = cfg.maxCacheBytes;
		maxUploadRetries = cfg.maxUploadRetries;
		maxLogAgeDays = cfg.maxLogAgeDays;
		maxTagAgeDays = cfg.maxTagAgeDays;
		maxRetryCount = cfg.maxRetryCount;
		processLimit = cfg.processLimit;
		enableProcessLog = cfg.enableProcessLog;
		enableThreadDump = cfg.enableThreadDump;
		enableMemoryInfo = cfg.enableMemoryInfo;
		enableCpuInfo = cfg.enableCpuInfo;
		maxStackLines = cfg.maxStackLines;
		minStackLines = cfg.minStackLines;
		maxThreadCount = cfg.maxThreadCount;
		maxBreadcrumbs = cfg.maxBreadcrumbs;
		sessionSeconds = cfg.sessionSeconds;
		idleSeconds = cfg.idleSeconds;
		maxReportBytes = cfg.maxReportBytes;
		reportSizeOffset = cfg.reportSizeOffset;
		reportMagic = cfg.reportMagic;
		enableDeviceInfo = cfg.enableDeviceInfo;
		enableCrashDialog = cfg.enableCrashDialog;
		enableEncryption = cfg.enableEncryption;
		enableSilentMode = cfg.enableSilentMode;
		logLevel = cfg.logLevel;
		enableStrictMode = cfg.enableStrictMode;
		enableLegacyMode = cfg.enableLegacyMode;
		enableSafeMode = cfg.enableSafeMode;
		enableTestMode = cfg.enableTestMode;
	}

}
