package com.fennolor.Interfaces;

import android.content.Context;

import com.fennolor.Pojos.CategoryAlbumPojo;
import com.fennolor.Pojos.DetailsByIdPojo;
import com.fennolor.Pojos.ExperienceEducationPojo;
import com.fennolor.Pojos.FacebookFeedPojo;
import com.fennolor.Pojos.FamilyValuesPojo;
import com.fennolor.Pojos.LinkPojo;
import com.fennolor.Pojos.NewsFeedPojo;
import com.fennolor.Pojos.TwitterFeedsPojo;
import com.fennolor.Pojos.WhatsHotPojo;

import java.util.ArrayList;

/**
 * Callbacks for the parts of a member's profile screen, one per request type; Context is passed
 * back to the receiver.
 */
public interface BioInterface
{
    void getDetailsByIdInterface(Context context, DetailsByIdPojo detailsByIdObj);
    void getTwitterWhatisHotDetailsInterface(Context context, WhatsHotPojo whatsHotObj);
    void getNewsWhatisHotDetailsInterface(Context context, WhatsHotPojo newsWhatsHotObj);
    void getFacebookWhatisHotDetailsInterface(Context context, WhatsHotPojo whatsHotObj);
    /**
     * ispaging is passed back as the feed request was started with it: true for a next page
     * asked for by load more. The feed object may be null or carry no list.
     */
    void getTwitterFeedsValuesInterface(Context context, Boolean ispaging, TwitterFeedsPojo twitterFeedsObj);
    void getNewsFeedValuesInterface(Context context, Boolean ispaging, NewsFeedPojo newsFeedObj);
    void getCategoryAlbumInterface(Context context, ArrayList<CategoryAlbumPojo> alllist);
    void getFacebookFeedValuesInterface(Context context, Boolean ispaging, FacebookFeedPojo facebookFeedPojo);
    void getFamilyDetailsInterface(Context context, FamilyValuesPojo obj);
    void getEducationValuesInterface(Context context,ExperienceEducationPojo obj);
    void getExperienceValuesInterface(Context context,ExperienceEducationPojo obj);
    void getLinkValuesInterface(Context context,LinkPojo obj);
}
