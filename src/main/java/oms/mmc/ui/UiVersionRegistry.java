/*
 * Maps string keys to ContextHolder subclasses and builds a fresh instance on demand. The
 * set...Class methods store a class under a fixed key. The get...UiManager methods look that key
 * up, create the class with its no-argument constructor and give the instance the caller's
 * context.
 */
package oms.mmc.ui;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * ui版本注册器
 * 
 */
public class UiVersionRegistry {
	/**
	 * Holds one class per key; registering under a key that already exists replaces the earlier
	 * class.
	 */
	Map<String, Class<? extends ContextHolder>> managerClasses = new HashMap<String, Class<? extends ContextHolder>>();

	public MainUiActivity getMainUiManager(Activity context) {
		// The cast holds when setMainUiManagerClass did the registration; a different
		// ContextHolder type registered under this key through registerManager would throw
		// ClassCastException.
		return (MainUiActivity) createManager(context,
				"main_ui_version_manager_key");
	}
	public ContextHolder createManager(Context context,String mangerKey) {
		Class<? extends ContextHolder> managerClazz = managerClasses.get(mangerKey);
		ContextHolder holder = null;
		if(managerClazz != null){
			try {
				// newInstance needs an accessible no-argument constructor. Reflection failures are
				// printed and null is returned, but an IllegalArgumentException from setContext is
				// not caught.
				holder = managerClazz.newInstance();
				holder.setContext(context);
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		// Null when the key has no class or when instantiation failed; every call otherwise
		// returns a new instance.
		return holder;
	}
	public void setMainUiManagerClass(
			Class<? extends MainUiActivity> managerClazz) {
		registerManager("main_ui_version_manager_key", managerClazz);
	}
	
	/**
	 * 注册manager
	 * @param mangerKey
	 * @param managerClazz
	 */
	public void registerManager(String mangerKey,
			Class<? extends ContextHolder> managerClazz) {
		managerClasses.put(mangerKey, managerClazz);
	}
	
	/**
	 * 获取支付管理器
	 * @param context
	 * @return
	 */
	public PayUiActivity getPayUiManager(Activity context){
		return (PayUiActivity)createManager(context, "pay_version_manager_key");
	}
	
	/**
	 * 注入支付管理器设置
	 * @param paymanager
	 */
	public void setPayUiManagerClass(Class<? extends PayUiActivity> paymanager){
		registerManager("pay_version_manager_key", paymanager);
	}
}
