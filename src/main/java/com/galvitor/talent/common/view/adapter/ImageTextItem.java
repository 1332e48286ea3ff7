/*
 * Carries the data for one row of a menu list: label, titles, icon, sort key, checked and
 * new-badge flags, an optional SlideFragment, extra data and a callback. The constructors chain:
 * the icon constructor sets title and tag, the longer ones add slideConfig, a separate title and
 * sort data, and the copy constructor duplicates another item before replacing its sort key and
 * subtitle. ImageTextListAdapter reads title, icon, checked and newBadge to draw each row.
 */
package com.galvitor.talent.common.view.adapter;

import com.galvitor.talent.common.activity.slide.SlideFragment;
import com.galvitor.talent.common.support.AppSettings;

/**
 * A menu entry. title and tag start as screenTitle unless a title is passed, and newBadge is derived
 * from newFlagKey in setNewFlagKey.
 */
public class ImageTextItem {
	
	public static final String CORDOVA_TAG="com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_CORDOVA";
	public static final String NATIVE_CORDOVA_TAG="com.galvitor.talent.common.view.adapter.CommonImageTextItem.COMMON_TAG_NATIVE_CORDOVA";
	
	private String screenTitle;
	private String label;
	private String title; //标题
	/**
	 * Defaults to the title in the icon constructors; after that setTitle does not update it, and
	 * setTag changes it on its own.
	 */
	private String tag;
	private String subtitle; //副标题
	private long sortKey; //排序key
	private int iconResId;
	private boolean checked=false;
	private boolean newBadge=false;
	private SlideFragment slideConfig;
	private String newFlagKey;
	private ItemCallback callback;
	private String extraData;
	
	
	
	/**
	 * This constructor leaves title, tag and iconResId unset (null, null and 0), so a row built
	 * from it shows an empty title unless setTitle is called.
	 */
	public ImageTextItem(String label,String screenTitle,boolean checked){
		this.label=label;
		this.screenTitle=screenTitle;
		this.checked=checked;
	}
	
	public ImageTextItem(String label,String screenTitle,int iconResId){
		this.label=label;
		this.screenTitle=screenTitle;
		this.iconResId=iconResId;
		// The title defaults to screenTitle, and the tag follows the title.
		this.title=screenTitle;
		this.tag=this.title;
	}
	
	public ImageTextItem(String label,String screenTitle,int iconResId,SlideFragment slideConfig){
		this(label,screenTitle,iconResId);
		this.slideConfig=slideConfig;
	}
	
	public ImageTextItem(String label,String screenTitle,String title,int iconResId,SlideFragment slideConfig){
		this(label,screenTitle,iconResId);
		this.title=title;
		this.slideConfig=slideConfig;
		// The tag is reset here because the chained constructor set it to screenTitle.
		this.tag=this.title;
	}
	
	/**
	 * The copy holds the same slideConfig and callback objects as the source, and the given
	 * sortKey and subtitle replace the copied ones.
	 */
	public ImageTextItem(ImageTextItem commonImageTextItem,long sortKey,String subTitle){
		copyFrom(commonImageTextItem);
		this.sortKey=sortKey;
		this.subtitle=subTitle;
	}
	
	/**
	 * Runs the five-argument constructor first, so title and tag both come from the title argument
	 * before sortKey and subtitle are set.
	 */
	public ImageTextItem(String label,String screenTitle,String title,int iconResId,long sortKey,String subTitle,SlideFragment slideConfig){
		this(label,screenTitle,title,iconResId,slideConfig);
		this.sortKey=sortKey;
		this.subtitle=subTitle;
	}
	
	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public String getSubtitle() {
		return subtitle;
	}
	
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	
	public long getSortKey() {
		return sortKey;
	}
	
	public void setSortKey(long sortKey) {
		this.sortKey = sortKey;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public int getIconResId() {
		return iconResId;
	}

	public void setIconResId(int iconResId) {
		this.iconResId = iconResId;
	}
	
	public SlideFragment getSlideConfig() {
		return slideConfig;
	}
	public void setSlideConfig(SlideFragment slideConfig) {
		this.slideConfig = slideConfig;
	}

	public String getScreenTitle() {
		return screenTitle;
	}

	public void setScreenTitle(String screenTitle) {
		this.screenTitle = screenTitle;
	}

	public boolean hasNewBadge() {
		return newBadge;
	}

	public void setNewBadge(boolean newBadge) {
		this.newBadge = newBadge;
	}

	public String getNewFlagKey() {
		return newFlagKey;
	}

	public void setNewFlagKey(String newFlagKey) {
		this.newFlagKey = newFlagKey;
		// Assigning the key also recomputes newBadge, which overrides any earlier setNewBadge
		// call.
		newBadge=AppSettings.getBooleanByKey(this.newFlagKey);
	}
	
	public ItemCallback getCallback() {
		return callback;
	}

	public void setCallback(ItemCallback callback) {
		this.callback = callback;
	}
	
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getExtraData() {
		return extraData;
	}

	public void setExtraData(String extraData) {
		this.extraData = extraData;
	}

	/**
	 * The item only stores this and hands it back through getCallback; nothing in this class calls
	 * onAction.
	 */
	public interface ItemCallback{
		void onAction();
	}
	
	/**
	 * Fields are copied directly so that newBadge keeps the source's value and is not recomputed
	 * through setNewFlagKey.
	 */
	private void copyFrom(ImageTextItem o){
		// Every field is copied, including sortKey and subtitle, which the copy constructor then
		// overwrites.
		this.tag=o.getTag();
		this.label=o.getLabel();
		this.screenTitle=o.getScreenTitle();
		this.title=o.getTitle();
		this.subtitle=o.getSubtitle();
		this.sortKey=o.getSortKey();
		this.iconResId=o.getIconResId();
		this.checked=o.isChecked();
		this.newBadge=o.hasNewBadge();
		this.newFlagKey=o.getNewFlagKey();
		this.extraData=o.getExtraData();
		this.slideConfig=o.getSlideConfig();
		this.callback=o.getCallback();
	}
}
