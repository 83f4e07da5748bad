/*
 * Re-exports the styleable data of six custom views: for each view, an int[] of attribute resource
 * ids, plus int indices into that array. Each array is what obtainStyledAttributes takes, and each
 * index picks one attribute's value out of the TypedArray it returns.
 */
package com.melnovio.booster.ui;

/**
 * Attribute arrays and indices of the custom views in ui/views; each is aapt's value from
 * {@link R.styleable}.
 */
public final class ResStyleable {
    /**
     * An index is valid only against its own view's array: LoadingStatusView_statusTitle reads
     * from a TypedArray obtained with LoadingStatusView.
     */
    public static final int[] LoadingStatusView = R.styleable.LoadingStatusView;
    public static final int LoadingStatusView_statusTitle = R.styleable.LoadingStatusView_statusTitle;
    public static final int[] OperationButtonView = R.styleable.OperationButtonView;
    public static final int OperationButtonView_operationBackground = R.styleable.OperationButtonView_operationBackground;
    public static final int OperationButtonView_operationIcon = R.styleable.OperationButtonView_operationIcon;
    public static final int OperationButtonView_operationTitle = R.styleable.OperationButtonView_operationTitle;
    public static final int[] PremiumPointView = R.styleable.PremiumPointView;
    public static final int PremiumPointView_premiumPointTitle = R.styleable.PremiumPointView_premiumPointTitle;
    public static final int[] SettingsBoxView = R.styleable.SettingsBoxView;
    public static final int SettingsBoxView_boxDesc = R.styleable.SettingsBoxView_boxDesc;
    public static final int SettingsBoxView_boxIcon = R.styleable.SettingsBoxView_boxIcon;
    public static final int SettingsBoxView_boxTitle = R.styleable.SettingsBoxView_boxTitle;
    public static final int[] SettingsCheckBoxView = R.styleable.SettingsCheckBoxView;
    public static final int SettingsCheckBoxView_checkBoxDesc = R.styleable.SettingsCheckBoxView_checkBoxDesc;
    public static final int SettingsCheckBoxView_checkBoxTitle = R.styleable.SettingsCheckBoxView_checkBoxTitle;
    /**
     * SubView has four attribute indices, the most of any view here, and each one indexes the
     * SubView array.
     */
    public static final int[] SubView = R.styleable.SubView;
    public static final int SubView_subscriptionBackground = R.styleable.SubView_subscriptionBackground;
    public static final int SubView_subscriptionColors = R.styleable.SubView_subscriptionColors;
    public static final int SubView_subscriptionIsHit = R.styleable.SubView_subscriptionIsHit;
    public static final int SubView_subscriptionTitle = R.styleable.SubView_subscriptionTitle;
}
