package oms.mmc.fortunetelling.independent.ziwei;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens any fragment class inside FragmentDisplayActivity through a single intent.
 */
public class FragmentLauncher {

	/**
	 * 通过Fragment创建Intent{@link FragmentDisplayActivity}
	 * 
	 * @param context
	 *            {@link Context}上下文
	 * @param fragmentClazz
	 *            {@link Fragment}的Class对象
	 * @param data
	 *            data传递的数据内容
	 * @return {@link Intent}创建的意图
	 */
	public static Intent createIntent(Context context, Class<?> fragmentClazz, Bundle data) {
		// Stores -1 under the window flag key when the caller gives no value.
		return createIntentWithFlags(context, fragmentClazz, data, -1);
	}
	
	/**
	 * 通过Fragment创建Intent{@link FragmentDisplayActivity}
	 * 
	 * @param context
	 *            {@link Context}上下文
	 * @param fragmentClazz
	 *            {@link Fragment}的Class对象
	 * @param data
	 *            data传递的数据内容
	 * @return {@link Intent}创建的意图
	 */
	public static Intent createIntentWithFlags(Context context, Class<?> fragmentClazz, Bundle data, int windowFlags) {
		// The data, class and flag travel under these three keys, so any code that reads these
		// intents must use the same keys. The data may be null. The Class is stored as a
		// Serializable extra.
		Intent intent = new Intent(context, FragmentDisplayActivity.class);
		intent.putExtra("display_fragment_data", data);
		intent.putExtra("display_fragment_clazz", fragmentClazz);
		intent.putExtra("display_fragment_window_flag", windowFlags);
		return intent;
	}

	/**
	 * 通过Fragment启动显示界面{@link FragmentDisplayActivity}
	 * 
	 * @param context
	 *            {@link Context}上下文
	 * @param fragmentClazz
	 *            {@link Fragment}的Class对象
	 * @param data
	 *            data传递的数据内容
	 */
	public static void startFragment(Context context, Class<?> fragmentClazz, Bundle data) {
		// No FLAG_ACTIVITY_NEW_TASK is added, so context should be an Activity.
		context.startActivity(createIntent(context, fragmentClazz, data));
	}

	public static void startFragmentWithFlags(Context context,Class<?> fragmentClazz, Bundle data, int windowFlags){
		context.startActivity(createIntentWithFlags(context, fragmentClazz, data, windowFlags));
	}
}
