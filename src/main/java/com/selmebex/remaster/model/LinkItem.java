/*
 * Holds a title and url pair that can be written to a Parcel, so it can move between Android
 * components. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.selmebex.remaster.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LinkItem implements Parcelable {
	private String title;
	private String url;

	public LinkItem(String title, String url) {
        this.title = title;
        this.url = url;
    }

    /**
     * Reads title and then url, matching the write order in writeToParcel; changing only one side
     * would swap the two fields.
     */
    protected LinkItem(Parcel in) {
        this.title = in.readString();
        this.url = in.readString();
    }

    public String getTitle() {
        return this.title;
    }

    public String getUrl() {
        return this.url;
    }

    // END of custom methods

    // START of Parcelable methods

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(this.title);
		parcel.writeString(this.url);
	}

	public static final Parcelable.Creator<LinkItem> CREATOR = new Parcelable.Creator<LinkItem>() {
		@Override
		public LinkItem createFromParcel(Parcel parcel) {
			return new LinkItem(parcel);
		}

		@Override
		public LinkItem[] newArray(int i) {
			return new LinkItem[i];
		}
	};
}
