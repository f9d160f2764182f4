/*
 * Answers PackageManager requests for an addon. getPackageInfo and getApplicationInfo with a
 * String name answer from one stored PackageInfo when isAddon matches the name, and from the
 * host's PackageManager otherwise. Every other method, including the VersionedPackage and per-user
 * overloads, passes its arguments to the host manager unchanged and returns its result. So the
 * addon's own data appears only through those two String lookups, and any other query about the
 * addon's name gets whatever the host manager answers. The class keeps no state beyond its three
 * final fields and never changes them after construction.
 */
package com.privetix.hostsdk;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The PackageManager that an addon's PackageContext hands out. It answers package and application
 * info for the addon's own package name (and for the host name, which the addon's PackageInfo
 * carries after PackageContext.initialize) from the addon's PackageInfo; every other call goes to
 * the host's PackageManager.
 */
public class AddonPackageManager extends PackageManager
{
	/**
	 * The host's PackageManager, where every call not answered from mPackageInfo ends up; any such
	 * call dereferences it, so it has to be non-null for those calls.
	 */
	private final PackageManager mBase;
	/**
	 * The addon's PackageInfo, handed back as this very object (not a copy) for matched names;
	 * while it is null, isAddon never matches and the whole manager behaves as the host's.
	 */
	private final PackageInfo mPackageInfo;
	/**
	 * A name that counts as the addon in addition to mPackageInfo.packageName; it is compared with
	 * equals, so the spelling has to match exactly.
	 */
	private final String mAddonPackageName;

	/**
	 * Stores the three values without checking them; nothing is read here, so a bad value only
	 * shows up on the first call that uses it.
	 */
	public AddonPackageManager(PackageManager base, PackageInfo packageInfo, String addonPackageName)
	{
		mBase = base;
		mPackageInfo = packageInfo;
		mAddonPackageName = addonPackageName;
	}

	private boolean isAddon(String packageName)
	{
		// Example: with mAddonPackageName "a.b" and mPackageInfo.packageName "h.x", both "a.b" and
		// "h.x" match, while "a.b.c" does not. A null name never matches and so goes to mBase.
		return mPackageInfo != null && packageName != null
				&& (packageName.equals(mAddonPackageName) || packageName.equals(mPackageInfo.packageName));
	}

	@Override
	public PackageInfo getPackageInfo(String packageName, int flags) throws NameNotFoundException
	{
		// For a matched name the flags are ignored: the same stored PackageInfo comes back
		// whatever fields the flags ask for, and no NameNotFoundException is thrown. Other names
		// go to mBase with their flags.
		if (isAddon(packageName))
		{
			return mPackageInfo;
		}
		return mBase.getPackageInfo(packageName, flags);
	}

	@Override
	public ApplicationInfo getApplicationInfo(String packageName, int flags) throws NameNotFoundException
	{
		// Even for a matched name this falls back to mBase when the stored PackageInfo has no
		// applicationInfo, so the result then depends on what the host manager answers for that
		// name.
		if (isAddon(packageName) && mPackageInfo.applicationInfo != null)
		{
			return mPackageInfo.applicationInfo;
		}
		return mBase.getApplicationInfo(packageName, flags);
	}

	// Everything below goes to the host's PackageManager unchanged.

	@Override
	public android.content.pm.PackageInfo getPackageInfo(android.content.pm.VersionedPackage a0, int a1) throws android.content.pm.PackageManager.NameNotFoundException {
		// This overload does not use isAddon: a VersionedPackage naming the addon goes to mBase
		// and does not get mPackageInfo, unlike getPackageInfo(String, int).
		return mBase.getPackageInfo(a0, a1);
	}

	/**
	 * The per-user package and application lookups (this one and getApplicationInfoAsUser) also
	 * bypass isAddon, so the two String overloads above are the only calls that answer from
	 * mPackageInfo.
	 */
	@Override
	public android.content.pm.PackageInfo getPackageInfoAsUser(java.lang.String a0, int a1, int a2) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getPackageInfoAsUser(a0, a1, a2);
	}

	@Override
	public java.lang.String[] currentToCanonicalPackageNames(java.lang.String[] a0) {
		return mBase.currentToCanonicalPackageNames(a0);
	}

	@Override
	public java.lang.String[] canonicalToCurrentPackageNames(java.lang.String[] a0) {
		return mBase.canonicalToCurrentPackageNames(a0);
	}

	/**
	 * Launch intents are resolved by mBase for every name, including the addon's; mPackageInfo is
	 * not consulted.
	 */
	@Override
	public android.content.Intent getLaunchIntentForPackage(java.lang.String a0) {
		return mBase.getLaunchIntentForPackage(a0);
	}

	@Override
	public android.content.Intent getLeanbackLaunchIntentForPackage(java.lang.String a0) {
		return mBase.getLeanbackLaunchIntentForPackage(a0);
	}

	@Override
	public android.content.Intent getCarLaunchIntentForPackage(java.lang.String a0) {
		return mBase.getCarLaunchIntentForPackage(a0);
	}

	/**
	 * Gids and uids come from mBase for every name; a matched addon name gets the host manager's
	 * answer, not anything from mPackageInfo.
	 */
	@Override
	public int[] getPackageGids(java.lang.String a0) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getPackageGids(a0);
	}

	@Override
	public int[] getPackageGids(java.lang.String a0, int a1) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getPackageGids(a0, a1);
	}

	@Override
	public int getPackageUid(java.lang.String a0, int a1) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getPackageUid(a0, a1);
	}

	@Override
	public int getPackageUidAsUser(java.lang.String a0, int a1) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getPackageUidAsUser(a0, a1);
	}

	@Override
	public int getPackageUidAsUser(java.lang.String a0, int a1, int a2) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getPackageUidAsUser(a0, a1, a2);
	}

	/**
	 * The permission lookups, queries and checks from here on never read mPackageInfo, so any
	 * permissions it lists are not merged into their results.
	 */
	@Override
	public android.content.pm.PermissionInfo getPermissionInfo(java.lang.String a0, int a1) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getPermissionInfo(a0, a1);
	}

	@Override
	public java.util.List<android.content.pm.PermissionInfo> queryPermissionsByGroup(java.lang.String a0, int a1) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.queryPermissionsByGroup(a0, a1);
	}

	@Override
	public boolean arePermissionsIndividuallyControlled() {
		return mBase.arePermissionsIndividuallyControlled();
	}

	@Override
	public boolean isWirelessConsentModeEnabled() {
		return mBase.isWirelessConsentModeEnabled();
	}

	@Override
	public android.content.pm.PermissionGroupInfo getPermissionGroupInfo(java.lang.String a0, int a1) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getPermissionGroupInfo(a0, a1);
	}

	@Override
	public java.util.List<android.content.pm.PermissionGroupInfo> getAllPermissionGroups(int a0) {
		return mBase.getAllPermissionGroups(a0);
	}

	/**
	 * A per-user request for the addon's name goes to mBase, even though getApplicationInfo
	 * answers the same name from mPackageInfo.
	 */
	@Override
	public android.content.pm.ApplicationInfo getApplicationInfoAsUser(java.lang.String a0, int a1, int a2) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getApplicationInfoAsUser(a0, a1, a2);
	}

	/**
	 * Activity, receiver, service and provider info is looked up in mBase for any ComponentName,
	 * including ones in the addon's package.
	 */
	@Override
	public android.content.pm.ActivityInfo getActivityInfo(android.content.ComponentName a0, int a1) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getActivityInfo(a0, a1);
	}

	@Override
	public android.content.pm.ActivityInfo getReceiverInfo(android.content.ComponentName a0, int a1) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getReceiverInfo(a0, a1);
	}

	@Override
	public android.content.pm.ServiceInfo getServiceInfo(android.content.ComponentName a0, int a1) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getServiceInfo(a0, a1);
	}

	@Override
	public android.content.pm.ProviderInfo getProviderInfo(android.content.ComponentName a0, int a1) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getProviderInfo(a0, a1);
	}

	/**
	 * Installed-package lists come from mBase alone; mPackageInfo is not added, so the addon
	 * appears in them only if mBase reports it.
	 */
	@Override
	public java.util.List<android.content.pm.PackageInfo> getInstalledPackages(int a0) {
		return mBase.getInstalledPackages(a0);
	}

	@Override
	public java.util.List<android.content.pm.PackageInfo> getPackagesHoldingPermissions(java.lang.String[] a0, int a1) {
		return mBase.getPackagesHoldingPermissions(a0, a1);
	}

	@Override
	public java.util.List<android.content.pm.PackageInfo> getInstalledPackagesAsUser(int a0, int a1) {
		return mBase.getInstalledPackagesAsUser(a0, a1);
	}

	/**
	 * checkPermission takes the permission name first and the package name second, and passes them
	 * to mBase in that order.
	 */
	@Override
	public int checkPermission(java.lang.String a0, java.lang.String a1) {
		return mBase.checkPermission(a0, a1);
	}

	@Override
	public boolean isPermissionRevokedByPolicy(java.lang.String a0, java.lang.String a1) {
		return mBase.isPermissionRevokedByPolicy(a0, a1);
	}

	@Override
	public boolean addPermission(android.content.pm.PermissionInfo a0) {
		return mBase.addPermission(a0);
	}

	@Override
	public boolean addPermissionAsync(android.content.pm.PermissionInfo a0) {
		return mBase.addPermissionAsync(a0);
	}

	@Override
	public void removePermission(java.lang.String a0) {
		mBase.removePermission(a0);
	}

	/**
	 * Runtime permission grants, revocations and flags are changed through mBase for the given
	 * user; this class keeps no record of them.
	 */
	@Override
	public void grantRuntimePermission(java.lang.String a0, java.lang.String a1, android.os.UserHandle a2) {
		mBase.grantRuntimePermission(a0, a1, a2);
	}

	@Override
	public void revokeRuntimePermission(java.lang.String a0, java.lang.String a1, android.os.UserHandle a2) {
		mBase.revokeRuntimePermission(a0, a1, a2);
	}

	@Override
	public int getPermissionFlags(java.lang.String a0, java.lang.String a1, android.os.UserHandle a2) {
		return mBase.getPermissionFlags(a0, a1, a2);
	}

	@Override
	public void updatePermissionFlags(java.lang.String a0, java.lang.String a1, int a2, int a3, android.os.UserHandle a4) {
		mBase.updatePermissionFlags(a0, a1, a2, a3, a4);
	}

	@Override
	public boolean shouldShowRequestPermissionRationale(java.lang.String a0) {
		return mBase.shouldShowRequestPermissionRationale(a0);
	}

	/**
	 * Both checkSignatures overloads compare through mBase, so an addon name is checked against
	 * the host manager's data, and mPackageInfo.signatures is not read.
	 */
	@Override
	public int checkSignatures(java.lang.String a0, java.lang.String a1) {
		return mBase.checkSignatures(a0, a1);
	}

	@Override
	public int checkSignatures(int a0, int a1) {
		return mBase.checkSignatures(a0, a1);
	}

	/**
	 * Mapping between uids and names comes from mBase only; mAddonPackageName is never returned
	 * here.
	 */
	@Override
	public java.lang.String[] getPackagesForUid(int a0) {
		return mBase.getPackagesForUid(a0);
	}

	@Override
	public java.lang.String getNameForUid(int a0) {
		return mBase.getNameForUid(a0);
	}

	@Override
	public java.lang.String[] getNamesForUids(int[] a0) {
		return mBase.getNamesForUids(a0);
	}

	@Override
	public int getUidForSharedUser(java.lang.String a0) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getUidForSharedUser(a0);
	}

	/**
	 * Installed-application lists come from mBase alone, so mPackageInfo.applicationInfo is in
	 * them only if mBase returns it.
	 */
	@Override
	public java.util.List<android.content.pm.ApplicationInfo> getInstalledApplications(int a0) {
		return mBase.getInstalledApplications(a0);
	}

	@Override
	public java.util.List<android.content.pm.ApplicationInfo> getInstalledApplicationsAsUser(int a0, int a1) {
		return mBase.getInstalledApplicationsAsUser(a0, a1);
	}

	@Override
	public java.util.List<android.content.pm.InstantAppInfo> getInstantApps() {
		return mBase.getInstantApps();
	}

	@Override
	public android.graphics.drawable.Drawable getInstantAppIcon(java.lang.String a0) {
		return mBase.getInstantAppIcon(a0);
	}

	/**
	 * isInstantApp() without a name returns mBase's answer; nothing here ties it to the addon.
	 */
	@Override
	public boolean isInstantApp() {
		return mBase.isInstantApp();
	}

	@Override
	public boolean isInstantApp(java.lang.String a0) {
		return mBase.isInstantApp(a0);
	}

	@Override
	public int getInstantAppCookieMaxBytes() {
		return mBase.getInstantAppCookieMaxBytes();
	}

	@Override
	public int getInstantAppCookieMaxSize() {
		return mBase.getInstantAppCookieMaxSize();
	}

	/**
	 * Cookie bytes are passed in and returned exactly as mBase gives and takes them; no copy is
	 * made in this class.
	 */
	@Override
	public byte[] getInstantAppCookie() {
		return mBase.getInstantAppCookie();
	}

	@Override
	public void clearInstantAppCookie() {
		mBase.clearInstantAppCookie();
	}

	@Override
	public void updateInstantAppCookie(byte[] a0) {
		mBase.updateInstantAppCookie(a0);
	}

	@Override
	public boolean setInstantAppCookie(byte[] a0) {
		return mBase.setInstantAppCookie(a0);
	}

	/**
	 * Shared-library names and lists are mBase's; mPackageInfo plays no part in them.
	 */
	@Override
	public java.lang.String[] getSystemSharedLibraryNames() {
		return mBase.getSystemSharedLibraryNames();
	}

	@Override
	public java.util.List<android.content.pm.SharedLibraryInfo> getSharedLibraries(int a0) {
		return mBase.getSharedLibraries(a0);
	}

	@Override
	public java.util.List<android.content.pm.SharedLibraryInfo> getSharedLibrariesAsUser(int a0, int a1) {
		return mBase.getSharedLibrariesAsUser(a0, a1);
	}

	@Override
	public java.lang.String getServicesSystemSharedLibraryPackageName() {
		return mBase.getServicesSystemSharedLibraryPackageName();
	}

	@Override
	public java.lang.String getSharedSystemSharedLibraryPackageName() {
		return mBase.getSharedSystemSharedLibraryPackageName();
	}

	@Override
	public android.content.pm.ChangedPackages getChangedPackages(int a0) {
		return mBase.getChangedPackages(a0);
	}

	@Override
	public android.content.pm.FeatureInfo[] getSystemAvailableFeatures() {
		return mBase.getSystemAvailableFeatures();
	}

	@Override
	public boolean hasSystemFeature(java.lang.String a0) {
		return mBase.hasSystemFeature(a0);
	}

	/**
	 * Feature checks return mBase's answer; the version argument of this overload is passed
	 * through unchanged.
	 */
	@Override
	public boolean hasSystemFeature(java.lang.String a0, int a1) {
		return mBase.hasSystemFeature(a0, a1);
	}

	/**
	 * Intent resolution from here to queryContentProviders uses mBase only: an Intent aimed at a
	 * component that only mPackageInfo lists is resolved as mBase resolves it.
	 */
	@Override
	public android.content.pm.ResolveInfo resolveActivity(android.content.Intent a0, int a1) {
		return mBase.resolveActivity(a0, a1);
	}

	@Override
	public android.content.pm.ResolveInfo resolveActivityAsUser(android.content.Intent a0, int a1, int a2) {
		return mBase.resolveActivityAsUser(a0, a1, a2);
	}

	@Override
	public java.util.List<android.content.pm.ResolveInfo> queryIntentActivities(android.content.Intent a0, int a1) {
		return mBase.queryIntentActivities(a0, a1);
	}

	@Override
	public java.util.List<android.content.pm.ResolveInfo> queryIntentActivitiesAsUser(android.content.Intent a0, int a1, int a2) {
		return mBase.queryIntentActivitiesAsUser(a0, a1, a2);
	}

	@Override
	public java.util.List<android.content.pm.ResolveInfo> queryIntentActivityOptions(android.content.ComponentName a0, android.content.Intent[] a1, android.content.Intent a2, int a3) {
		return mBase.queryIntentActivityOptions(a0, a1, a2, a3);
	}

	@Override
	public java.util.List<android.content.pm.ResolveInfo> queryBroadcastReceivers(android.content.Intent a0, int a1) {
		return mBase.queryBroadcastReceivers(a0, a1);
	}

	@Override
	public java.util.List<android.content.pm.ResolveInfo> queryBroadcastReceiversAsUser(android.content.Intent a0, int a1, int a2) {
		return mBase.queryBroadcastReceiversAsUser(a0, a1, a2);
	}

	@Override
	public android.content.pm.ResolveInfo resolveService(android.content.Intent a0, int a1) {
		return mBase.resolveService(a0, a1);
	}

	@Override
	public android.content.pm.ResolveInfo resolveServiceAsUser(android.content.Intent a0, int a1, int a2) {
		return mBase.resolveServiceAsUser(a0, a1, a2);
	}

	@Override
	public java.util.List<android.content.pm.ResolveInfo> queryIntentServices(android.content.Intent a0, int a1) {
		return mBase.queryIntentServices(a0, a1);
	}

	@Override
	public java.util.List<android.content.pm.ResolveInfo> queryIntentServicesAsUser(android.content.Intent a0, int a1, int a2) {
		return mBase.queryIntentServicesAsUser(a0, a1, a2);
	}

	@Override
	public java.util.List<android.content.pm.ResolveInfo> queryIntentContentProvidersAsUser(android.content.Intent a0, int a1, int a2) {
		return mBase.queryIntentContentProvidersAsUser(a0, a1, a2);
	}

	@Override
	public java.util.List<android.content.pm.ResolveInfo> queryIntentContentProviders(android.content.Intent a0, int a1) {
		return mBase.queryIntentContentProviders(a0, a1);
	}

	/**
	 * Provider lookup by authority goes to mBase; mPackageInfo.providers is not searched.
	 */
	@Override
	public android.content.pm.ProviderInfo resolveContentProvider(java.lang.String a0, int a1) {
		return mBase.resolveContentProvider(a0, a1);
	}

	@Override
	public android.content.pm.ProviderInfo resolveContentProviderAsUser(java.lang.String a0, int a1, int a2) {
		return mBase.resolveContentProviderAsUser(a0, a1, a2);
	}

	@Override
	public java.util.List<android.content.pm.ProviderInfo> queryContentProviders(java.lang.String a0, int a1, int a2) {
		return mBase.queryContentProviders(a0, a1, a2);
	}

	/**
	 * Instrumentation info and queries are mBase's answer for any name.
	 */
	@Override
	public android.content.pm.InstrumentationInfo getInstrumentationInfo(android.content.ComponentName a0, int a1) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getInstrumentationInfo(a0, a1);
	}

	@Override
	public java.util.List<android.content.pm.InstrumentationInfo> queryInstrumentation(java.lang.String a0, int a1) {
		return mBase.queryInstrumentation(a0, a1);
	}

	/**
	 * The resource, drawable and text getters below are all served by mBase; where the caller
	 * passes an ApplicationInfo, mBase receives that same object unchanged.
	 */
	@Override
	public android.graphics.drawable.Drawable getDrawable(java.lang.String a0, int a1, android.content.pm.ApplicationInfo a2) {
		return mBase.getDrawable(a0, a1, a2);
	}

	@Override
	public android.graphics.drawable.Drawable getActivityIcon(android.content.ComponentName a0) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getActivityIcon(a0);
	}

	@Override
	public android.graphics.drawable.Drawable getActivityIcon(android.content.Intent a0) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getActivityIcon(a0);
	}

	@Override
	public android.graphics.drawable.Drawable getActivityBanner(android.content.ComponentName a0) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getActivityBanner(a0);
	}

	@Override
	public android.graphics.drawable.Drawable getActivityBanner(android.content.Intent a0) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getActivityBanner(a0);
	}

	@Override
	public android.graphics.drawable.Drawable getDefaultActivityIcon() {
		return mBase.getDefaultActivityIcon();
	}

	@Override
	public android.graphics.drawable.Drawable getApplicationIcon(android.content.pm.ApplicationInfo a0) {
		return mBase.getApplicationIcon(a0);
	}

	/**
	 * The String overloads of the icon, banner and logo getters look the name up in mBase, while
	 * the ApplicationInfo overloads pass the given info on. For the addon, only the info overloads
	 * carry its own ApplicationInfo, and only if the caller got that info from getApplicationInfo.
	 */
	@Override
	public android.graphics.drawable.Drawable getApplicationIcon(java.lang.String a0) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getApplicationIcon(a0);
	}

	@Override
	public android.graphics.drawable.Drawable getApplicationBanner(android.content.pm.ApplicationInfo a0) {
		return mBase.getApplicationBanner(a0);
	}

	@Override
	public android.graphics.drawable.Drawable getApplicationBanner(java.lang.String a0) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getApplicationBanner(a0);
	}

	@Override
	public android.graphics.drawable.Drawable getActivityLogo(android.content.ComponentName a0) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getActivityLogo(a0);
	}

	@Override
	public android.graphics.drawable.Drawable getActivityLogo(android.content.Intent a0) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getActivityLogo(a0);
	}

	@Override
	public android.graphics.drawable.Drawable getApplicationLogo(android.content.pm.ApplicationInfo a0) {
		return mBase.getApplicationLogo(a0);
	}

	@Override
	public android.graphics.drawable.Drawable getApplicationLogo(java.lang.String a0) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getApplicationLogo(a0);
	}

	@Override
	public android.graphics.drawable.Drawable getUserBadgedIcon(android.graphics.drawable.Drawable a0, android.os.UserHandle a1) {
		return mBase.getUserBadgedIcon(a0, a1);
	}

	@Override
	public android.graphics.drawable.Drawable getUserBadgedDrawableForDensity(android.graphics.drawable.Drawable a0, android.os.UserHandle a1, android.graphics.Rect a2, int a3) {
		return mBase.getUserBadgedDrawableForDensity(a0, a1, a2, a3);
	}

	@Override
	public android.graphics.drawable.Drawable getUserBadgeForDensity(android.os.UserHandle a0, int a1) {
		return mBase.getUserBadgeForDensity(a0, a1);
	}

	@Override
	public android.graphics.drawable.Drawable getUserBadgeForDensityNoBackground(android.os.UserHandle a0, int a1) {
		return mBase.getUserBadgeForDensityNoBackground(a0, a1);
	}

	@Override
	public java.lang.CharSequence getUserBadgedLabel(java.lang.CharSequence a0, android.os.UserHandle a1) {
		return mBase.getUserBadgedLabel(a0, a1);
	}

	@Override
	public java.lang.CharSequence getText(java.lang.String a0, int a1, android.content.pm.ApplicationInfo a2) {
		return mBase.getText(a0, a1, a2);
	}

	@Override
	public android.content.res.XmlResourceParser getXml(java.lang.String a0, int a1, android.content.pm.ApplicationInfo a2) {
		return mBase.getXml(a0, a1, a2);
	}

	/**
	 * The label comes from mBase using the ApplicationInfo given; passing the one that
	 * getApplicationInfo returned for the addon's name is how mBase gets to see the addon's info
	 * instead of doing a lookup of its own.
	 */
	@Override
	public java.lang.CharSequence getApplicationLabel(android.content.pm.ApplicationInfo a0) {
		return mBase.getApplicationLabel(a0);
	}

	@Override
	public android.content.res.Resources getResourcesForActivity(android.content.ComponentName a0) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getResourcesForActivity(a0);
	}

	@Override
	public android.content.res.Resources getResourcesForApplication(android.content.pm.ApplicationInfo a0) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getResourcesForApplication(a0);
	}

	/**
	 * The name is looked up in mBase, so for the addon's name mPackageInfo is not used; the
	 * ApplicationInfo overload above passes the given info instead.
	 */
	@Override
	public android.content.res.Resources getResourcesForApplication(java.lang.String a0) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getResourcesForApplication(a0);
	}

	@Override
	public android.content.res.Resources getResourcesForApplicationAsUser(java.lang.String a0, int a1) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.getResourcesForApplicationAsUser(a0, a1);
	}

	/**
	 * Install, verification and intent-filter verification calls go to mBase with their ids, codes
	 * and lists as given.
	 */
	@Override
	public int installExistingPackage(java.lang.String a0) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.installExistingPackage(a0);
	}

	@Override
	public int installExistingPackage(java.lang.String a0, int a1) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.installExistingPackage(a0, a1);
	}

	@Override
	public int installExistingPackageAsUser(java.lang.String a0, int a1) throws android.content.pm.PackageManager.NameNotFoundException {
		return mBase.installExistingPackageAsUser(a0, a1);
	}

	@Override
	public void verifyPendingInstall(int a0, int a1) {
		mBase.verifyPendingInstall(a0, a1);
	}

	@Override
	public void extendVerificationTimeout(int a0, int a1, long a2) {
		mBase.extendVerificationTimeout(a0, a1, a2);
	}

	@Override
	public void verifyIntentFilter(int a0, int a1, java.util.List<java.lang.String> a2) {
		mBase.verifyIntentFilter(a0, a1, a2);
	}

	@Override
	public int getIntentVerificationStatusAsUser(java.lang.String a0, int a1) {
		return mBase.getIntentVerificationStatusAsUser(a0, a1);
	}

	@Override
	public boolean updateIntentVerificationStatusAsUser(java.lang.String a0, int a1, int a2) {
		return mBase.updateIntentVerificationStatusAsUser(a0, a1, a2);
	}

	@Override
	public java.util.List<android.content.pm.IntentFilterVerificationInfo> getIntentFilterVerifications(java.lang.String a0) {
		return mBase.getIntentFilterVerifications(a0);
	}

	@Override
	public java.util.List<android.content.IntentFilter> getAllIntentFilters(java.lang.String a0) {
		return mBase.getAllIntentFilters(a0);
	}

	/**
	 * Getting and setting the default browser is per user and goes to mBase unchanged.
	 */
	@Override
	public java.lang.String getDefaultBrowserPackageNameAsUser(int a0) {
		return mBase.getDefaultBrowserPackageNameAsUser(a0);
	}

	@Override
	public boolean setDefaultBrowserPackageNameAsUser(java.lang.String a0, int a1) {
		return mBase.setDefaultBrowserPackageNameAsUser(a0, a1);
	}

	@Override
	public void setInstallerPackageName(java.lang.String a0, java.lang.String a1) {
		mBase.setInstallerPackageName(a0, a1);
	}

	@Override
	public void setUpdateAvailable(java.lang.String a0, boolean a1) {
		mBase.setUpdateAvailable(a0, a1);
	}

	/**
	 * Deletion, data clearing, cache removal and storage freeing are done by mBase; the observers
	 * and the IntentSender are passed on, so any results come back from mBase and not from this
	 * class.
	 */
	@Override
	public void deletePackage(java.lang.String a0, android.content.pm.IPackageDeleteObserver a1, int a2) {
		mBase.deletePackage(a0, a1, a2);
	}

	@Override
	public void deletePackageAsUser(java.lang.String a0, android.content.pm.IPackageDeleteObserver a1, int a2, int a3) {
		mBase.deletePackageAsUser(a0, a1, a2, a3);
	}

	@Override
	public java.lang.String getInstallerPackageName(java.lang.String a0) {
		return mBase.getInstallerPackageName(a0);
	}

	@Override
	public void clearApplicationUserData(java.lang.String a0, android.content.pm.IPackageDataObserver a1) {
		mBase.clearApplicationUserData(a0, a1);
	}

	@Override
	public void deleteApplicationCacheFiles(java.lang.String a0, android.content.pm.IPackageDataObserver a1) {
		mBase.deleteApplicationCacheFiles(a0, a1);
	}

	@Override
	public void deleteApplicationCacheFilesAsUser(java.lang.String a0, int a1, android.content.pm.IPackageDataObserver a2) {
		mBase.deleteApplicationCacheFilesAsUser(a0, a1, a2);
	}

	@Override
	public void freeStorageAndNotify(java.lang.String a0, long a1, android.content.pm.IPackageDataObserver a2) {
		mBase.freeStorageAndNotify(a0, a1, a2);
	}

	@Override
	public void freeStorage(java.lang.String a0, long a1, android.content.IntentSender a2) {
		mBase.freeStorage(a0, a1, a2);
	}

	@Override
	public void getPackageSizeInfoAsUser(java.lang.String a0, int a1, android.content.pm.IPackageStatsObserver a2) {
		mBase.getPackageSizeInfoAsUser(a0, a1, a2);
	}

	/**
	 * Preferred packages and activities are read and written in mBase; getPreferredActivities
	 * fills the two lists the caller passes, which reach mBase as given.
	 */
	@Override
	public void addPackageToPreferred(java.lang.String a0) {
		mBase.addPackageToPreferred(a0);
	}

	@Override
	public void removePackageFromPreferred(java.lang.String a0) {
		mBase.removePackageFromPreferred(a0);
	}

	@Override
	public java.util.List<android.content.pm.PackageInfo> getPreferredPackages(int a0) {
		return mBase.getPreferredPackages(a0);
	}

	@Override
	public void addPreferredActivity(android.content.IntentFilter a0, int a1, android.content.ComponentName[] a2, android.content.ComponentName a3) {
		mBase.addPreferredActivity(a0, a1, a2, a3);
	}

	@Override
	public void replacePreferredActivity(android.content.IntentFilter a0, int a1, android.content.ComponentName[] a2, android.content.ComponentName a3) {
		mBase.replacePreferredActivity(a0, a1, a2, a3);
	}

	@Override
	public void clearPackagePreferredActivities(java.lang.String a0) {
		mBase.clearPackagePreferredActivities(a0);
	}

	@Override
	public int getPreferredActivities(java.util.List<android.content.IntentFilter> a0, java.util.List<android.content.ComponentName> a1, java.lang.String a2) {
		return mBase.getPreferredActivities(a0, a1, a2);
	}

	@Override
	public android.content.ComponentName getHomeActivities(java.util.List<android.content.pm.ResolveInfo> a0) {
		return mBase.getHomeActivities(a0);
	}

	/**
	 * Enabled states of components and applications are set and read through mBase, including for
	 * names in the addon's package.
	 */
	@Override
	public void setComponentEnabledSetting(android.content.ComponentName a0, int a1, int a2) {
		mBase.setComponentEnabledSetting(a0, a1, a2);
	}

	@Override
	public int getComponentEnabledSetting(android.content.ComponentName a0) {
		return mBase.getComponentEnabledSetting(a0);
	}

	@Override
	public void setApplicationEnabledSetting(java.lang.String a0, int a1, int a2) {
		mBase.setApplicationEnabledSetting(a0, a1, a2);
	}

	@Override
	public int getApplicationEnabledSetting(java.lang.String a0) {
		return mBase.getApplicationEnabledSetting(a0);
	}

	@Override
	public void flushPackageRestrictionsAsUser(int a0) {
		mBase.flushPackageRestrictionsAsUser(a0);
	}

	@Override
	public boolean setApplicationHiddenSettingAsUser(java.lang.String a0, boolean a1, android.os.UserHandle a2) {
		return mBase.setApplicationHiddenSettingAsUser(a0, a1, a2);
	}

	@Override
	public boolean getApplicationHiddenSettingAsUser(java.lang.String a0, android.os.UserHandle a1) {
		return mBase.getApplicationHiddenSettingAsUser(a0, a1);
	}

	@Override
	public boolean isSafeMode() {
		return mBase.isSafeMode();
	}

	/**
	 * This class keeps no list of listeners; add and remove both pass the same object to mBase.
	 */
	@Override
	public void addOnPermissionsChangeListener(android.content.pm.PackageManager.OnPermissionsChangedListener a0) {
		mBase.addOnPermissionsChangeListener(a0);
	}

	@Override
	public void removeOnPermissionsChangeListener(android.content.pm.PackageManager.OnPermissionsChangedListener a0) {
		mBase.removeOnPermissionsChangeListener(a0);
	}

	/**
	 * Key set queries use mBase's data; isSignedBy and isSignedByExactly pass the caller's KeySet
	 * through.
	 */
	@Override
	public android.content.pm.KeySet getKeySetByAlias(java.lang.String a0, java.lang.String a1) {
		return mBase.getKeySetByAlias(a0, a1);
	}

	@Override
	public android.content.pm.KeySet getSigningKeySet(java.lang.String a0) {
		return mBase.getSigningKeySet(a0);
	}

	@Override
	public boolean isSignedBy(java.lang.String a0, android.content.pm.KeySet a1) {
		return mBase.isSignedBy(a0, a1);
	}

	@Override
	public boolean isSignedByExactly(java.lang.String a0, android.content.pm.KeySet a1) {
		return mBase.isSignedByExactly(a0, a1);
	}

	@Override
	public boolean isPackageSuspendedForUser(java.lang.String a0, int a1) {
		return mBase.isPackageSuspendedForUser(a0, a1);
	}

	@Override
	public void setApplicationCategoryHint(java.lang.String a0, int a1) {
		mBase.setApplicationCategoryHint(a0, a1);
	}

	@Override
	public int getMoveStatus(int a0) {
		return mBase.getMoveStatus(a0);
	}

	/**
	 * Move callbacks are registered and unregistered directly on mBase, together with the given
	 * Handler.
	 */
	@Override
	public void registerMoveCallback(android.content.pm.PackageManager.MoveCallback a0, android.os.Handler a1) {
		mBase.registerMoveCallback(a0, a1);
	}

	@Override
	public void unregisterMoveCallback(android.content.pm.PackageManager.MoveCallback a0) {
		mBase.unregisterMoveCallback(a0);
	}

	/**
	 * Volume moves and lookups go through mBase; getPackageCurrentVolume and
	 * getPackageCandidateVolumes take the ApplicationInfo as given.
	 */
	@Override
	public int movePackage(java.lang.String a0, android.os.storage.VolumeInfo a1) {
		return mBase.movePackage(a0, a1);
	}

	@Override
	public android.os.storage.VolumeInfo getPackageCurrentVolume(android.content.pm.ApplicationInfo a0) {
		return mBase.getPackageCurrentVolume(a0);
	}

	@Override
	public java.util.List<android.os.storage.VolumeInfo> getPackageCandidateVolumes(android.content.pm.ApplicationInfo a0) {
		return mBase.getPackageCandidateVolumes(a0);
	}

	@Override
	public int movePrimaryStorage(android.os.storage.VolumeInfo a0) {
		return mBase.movePrimaryStorage(a0);
	}

	@Override
	public android.os.storage.VolumeInfo getPrimaryStorageCurrentVolume() {
		return mBase.getPrimaryStorageCurrentVolume();
	}

	@Override
	public java.util.List<android.os.storage.VolumeInfo> getPrimaryStorageCandidateVolumes() {
		return mBase.getPrimaryStorageCandidateVolumes();
	}

	/**
	 * The verifier identity, upgrade state and PackageInstaller are whatever mBase returns.
	 */
	@Override
	public android.content.pm.VerifierDeviceIdentity getVerifierDeviceIdentity() {
		return mBase.getVerifierDeviceIdentity();
	}

	@Override
	public boolean isUpgrade() {
		return mBase.isUpgrade();
	}

	@Override
	public android.content.pm.PackageInstaller getPackageInstaller() {
		return mBase.getPackageInstaller();
	}

	/**
	 * Cross-profile filters are added and cleared through mBase, with the user ids and flags as
	 * given.
	 */
	@Override
	public void addCrossProfileIntentFilter(android.content.IntentFilter a0, int a1, int a2, int a3) {
		mBase.addCrossProfileIntentFilter(a0, a1, a2, a3);
	}

	@Override
	public void clearCrossProfileIntentFilters(int a0) {
		mBase.clearCrossProfileIntentFilters(a0);
	}

	/**
	 * Item icons are loaded by mBase from the PackageItemInfo and ApplicationInfo that are given.
	 */
	@Override
	public android.graphics.drawable.Drawable loadItemIcon(android.content.pm.PackageItemInfo a0, android.content.pm.ApplicationInfo a1) {
		return mBase.loadItemIcon(a0, a1);
	}

	@Override
	public android.graphics.drawable.Drawable loadUnbadgedItemIcon(android.content.pm.PackageItemInfo a0, android.content.pm.ApplicationInfo a1) {
		return mBase.loadUnbadgedItemIcon(a0, a1);
	}

	/**
	 * The remaining calls, from package availability to dex module registration, also go to mBase
	 * with their arguments unchanged; the callback passed to registerDexModule is handed to mBase.
	 */
	@Override
	public boolean isPackageAvailable(java.lang.String a0) {
		return mBase.isPackageAvailable(a0);
	}

	@Override
	public int getInstallReason(java.lang.String a0, android.os.UserHandle a1) {
		return mBase.getInstallReason(a0, a1);
	}

	@Override
	public boolean canRequestPackageInstalls() {
		return mBase.canRequestPackageInstalls();
	}

	@Override
	public android.content.ComponentName getInstantAppResolverSettingsComponent() {
		return mBase.getInstantAppResolverSettingsComponent();
	}

	@Override
	public android.content.ComponentName getInstantAppInstallerComponent() {
		return mBase.getInstantAppInstallerComponent();
	}

	@Override
	public java.lang.String getInstantAppAndroidId(java.lang.String a0, android.os.UserHandle a1) {
		return mBase.getInstantAppAndroidId(a0, a1);
	}

	@Override
	public void registerDexModule(java.lang.String a0, android.content.pm.PackageManager.DexModuleRegisterCallback a1) {
		mBase.registerDexModule(a0, a1);
	}
}
