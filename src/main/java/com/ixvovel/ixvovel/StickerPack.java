package com.ixvovel.ixvovel;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ixvovel.ixvovel.d.Category;

import java.util.Date;
import java.util.List;

/**
 * Pack model passed between screens as a Parcelable. Only the fields written in writeToParcel
 * survive the trip. dialogs, trayFileName, noOfDownloads, date, viewType, packApi and
 * iosAppStoreLink come back with their field initialiser values, or null or 0.
 */
public class StickerPack implements Parcelable {

    public String publisherEmail = null;
    public String publisherWebsite = null;
    public String privacyPolicyWebsite = null;
    public String licenseAgreementWebsite = null;
    public String dialogs = null;
    public String tray_image_file;
    public String identifier, name, publisher, trayFileName;
    public boolean isWhitelisted;
    public Category packApi;
    public int noOfDownloads;
    public int noOfSticker;
    private List<Sticker> stickers;
    private long totalSize;
    String androidPlayStoreLink;
    private String playLink = "https://play.google.com/store/apps/details?id=com.ixvovel.ixvovel";
    public String iosAppStoreLink = "https://itunes.apple.com/app/apple-store/id1515014579";
    private String ioslinkk ="https://itunes.apple.com/app/apple-store/id1515014579";
    Date date;

    private int viewType = 1;

    public StickerPack() {
    }

    public StickerPack(String identifier, String name, String publisher, String tray_image_file, String publisherEmail, String publisherWebsite, String privacyPolicyWebsite, String licenseAgreementWebsite) {
        this.identifier = identifier;
        this.name = name;
        this.publisher = publisher;
        this.trayFileName = tray_image_file.replaceFirst(".*/([^/?]+).*", "$1");
        Log.d("filename", tray_image_file);
        this.tray_image_file = tray_image_file;
        this.publisherEmail = publisherEmail;
        this.publisherWebsite = publisherWebsite;
        this.privacyPolicyWebsite = privacyPolicyWebsite;
        this.licenseAgreementWebsite = licenseAgreementWebsite;
    }
    public StickerPack(String dialogs,String identifier, String name, String publisher, String tray_image_file, String publisherEmail, String publisherWebsite, String privacyPolicyWebsite, String licenseAgreementWebsite) {

        this.dialogs=dialogs;
        this.identifier = identifier;
        this.name = name;
        this.publisher = publisher;
        // Same file-name extraction as the other constructor, so tray_image_file must not be null.
        this.trayFileName = tray_image_file.replaceFirst(".*/([^/?]+).*", "$1");
        Log.d("filename", tray_image_file);
        this.tray_image_file = tray_image_file;
        this.publisherEmail = publisherEmail;
        this.publisherWebsite = publisherWebsite;
        this.privacyPolicyWebsite = privacyPolicyWebsite;
        this.licenseAgreementWebsite = licenseAgreementWebsite;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or moving a field in one
     * needs the same change in the other.
     */
    protected StickerPack(Parcel in) {
        identifier = in.readString();
        name = in.readString();
        publisher = in.readString();
        tray_image_file = in.readString();
        noOfSticker=in.readInt();
        publisherEmail = in.readString();
        publisherWebsite = in.readString();
        privacyPolicyWebsite = in.readString();
        licenseAgreementWebsite = in.readString();
        stickers = in.createTypedArrayList(Sticker.CREATOR);
        totalSize = in.readLong();
        androidPlayStoreLink = in.readString();
        // The boolean travels as one byte: 1 for true, 0 for false.
        isWhitelisted = in.readByte() != 0;
    }

    public static final Creator<StickerPack> CREATOR = new Creator<StickerPack>() {
        @Override
        public StickerPack createFromParcel(Parcel in) {
            return new StickerPack(in);
        }

        @Override
        public StickerPack[] newArray(int size) {
            return new StickerPack[size];
        }
    };

    public String getIdentifier() {
        return identifier;
    }

    public String getName() {
        return name;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getTrayImgUrl() {
        return tray_image_file;
    }

    public boolean getIsWhitelisted() {
        return isWhitelisted;
    }

    public void setIsWhitelisted(boolean isWhitelisted) {
        this.isWhitelisted = isWhitelisted;
    }


    public List<Sticker> getStickers() {
        return stickers;
    }

    public long getTotalSize() {
        return totalSize;
    }

    /**
     * totalSize is recomputed from scratch on every call. An empty list gives 0, and a null list
     * throws.
     */
    public void setStickers(List<Sticker> stickers) {
        this.stickers = stickers;
        totalSize = 0;
        for (Sticker sticker : stickers) {
            totalSize += sticker.size;
        }
    }
    public String getDialogs() {
        return dialogs;
    }

    public void setDialogs(String dialogs) {
        this.dialogs=dialogs;
    }

    public static String KEY_UPDATE_URL = "update_urlmb";
    // Prefers the link fetched at splash, then the remote config value, then the default store page
    public void setAndroidPlayStoreLink(String androidPlayStoreLink) {
        String storeUrl =FirebaseRemoteConfig.getInstance().getString(KEY_UPDATE_URL);
        playLink=SplashScreen.playlink;
        // "update_urlmb" is the initial value of SplashScreen.playlink, so a match means no link
        // was set there. An empty string also falls through.
        if(!playLink.equals("update_urlmb") && !playLink.equals("")){
            storeUrl=playLink;
        }else if(storeUrl.equals("update_urlmb") || storeUrl.equals("")){
            storeUrl="https://play.google.com/store/apps/details?id=com.ixvovel.ixvovel";
        }
        this.androidPlayStoreLink = storeUrl;
    }

    public void setIosAppStoreLink(String iosurl) {
        ioslinkk =SplashScreen.ioslink;
        String storeUrl = ioslinkk;
        // "iosstickersraja" is the starting value of SplashScreen.ioslink. That value, "" and a
        // single space all mean there is no usable link.
        if(ioslinkk.equals("iosstickersraja") || ioslinkk.equals("")|| ioslinkk.equals(" ")){
            storeUrl="https://itunes.apple.com/app/apple-store/id1515014579";
        }
        this.iosAppStoreLink = storeUrl;
    }

    public Date getDate() {
        return date;
    }
    public void setDate(Date dt){
        this.date = dt;
    }


    /**
     * Returns this so the call can be chained.
     */
    public StickerPack setViewType(int viewType) {
        this.viewType = viewType;
        return this;
    }

    public int getViewType() {
        return viewType;
    }

    public int getNoOfSticker() {
        return noOfSticker;
    }

    public void setNoOfSticker(int noOfSticker) {
        this.noOfSticker = noOfSticker;
    }
    public int getNoOfDownloads() {
        return noOfDownloads;
    }

    public void setNoOfDownloads(int no){
        this.noOfDownloads = no;
    }
    public String getTrayFileName() {
        return trayFileName;
    }

    public void setTrayFileName(String fileName) {
        this.trayFileName = fileName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identifier);
        dest.writeString(name);
        dest.writeString(publisher);
        dest.writeString(tray_image_file);
        dest.writeInt(noOfSticker);
        dest.writeString(publisherEmail);
        dest.writeString(publisherWebsite);
        dest.writeString(privacyPolicyWebsite);
        dest.writeString(licenseAgreementWebsite);
        // Written as a typed list and rebuilt with Sticker.CREATOR, so both sides rely on the same Sticker
        // format.
        dest.writeTypedList(stickers);
        dest.writeLong(totalSize);
        dest.writeString(androidPlayStoreLink);
        dest.writeByte((byte) (isWhitelisted ? 1 : 0));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StickerPack && name.equals(((StickerPack) o).getName());
    }
}
