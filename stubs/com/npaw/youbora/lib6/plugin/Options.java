// Stand-in for Youbora's Options (an analytics service, not served here): it keeps the values set
// on it; nothing is sent anywhere.
package com.npaw.youbora.lib6.plugin;

public class Options {
    private String accountCode;
    private String username;
    private boolean contentIsLive;
    private String appName;
    private String appReleaseVersion;
    private String contentTitle;
    private String contentResource;
    private String adResource;
    private String contentTvShow;
    private String contentSeason;
    private String contentEpisodeTitle;
    private String program;
    private String contentPackage;
    private String contentSaga;
    private String contentChannel;
    private String contentImdbId;
    private String contentGracenoteId;
    private String contentGenre;
    private String contentLanguage;
    private String contentCost;
    private String contentPrice;

    public void setAccountCode(String accountCode) {
        this.accountCode = accountCode;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setContentIsLive(boolean contentIsLive) {
        this.contentIsLive = contentIsLive;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppReleaseVersion(String appReleaseVersion) {
        this.appReleaseVersion = appReleaseVersion;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public void setContentResource(String contentResource) {
        this.contentResource = contentResource;
    }

    public void setAdResource(String adResource) {
        this.adResource = adResource;
    }

    public void setContentTvShow(String contentTvShow) {
        this.contentTvShow = contentTvShow;
    }

    public void setContentSeason(String contentSeason) {
        this.contentSeason = contentSeason;
    }

    public void setContentEpisodeTitle(String contentEpisodeTitle) {
        this.contentEpisodeTitle = contentEpisodeTitle;
    }

    public void setProgram(String program) {
        this.program = program;
    }

    public void setContentPackage(String contentPackage) {
        this.contentPackage = contentPackage;
    }

    public void setContentSaga(String contentSaga) {
        this.contentSaga = contentSaga;
    }

    public void setContentChannel(String contentChannel) {
        this.contentChannel = contentChannel;
    }

    public void setContentImdbId(String contentImdbId) {
        this.contentImdbId = contentImdbId;
    }

    public void setContentGracenoteId(String contentGracenoteId) {
        this.contentGracenoteId = contentGracenoteId;
    }

    public void setContentGenre(String contentGenre) {
        this.contentGenre = contentGenre;
    }

    public void setContentLanguage(String contentLanguage) {
        this.contentLanguage = contentLanguage;
    }

    public void setContentCost(String contentCost) {
        this.contentCost = contentCost;
    }

    public void setContentPrice(String contentPrice) {
        this.contentPrice = contentPrice;
    }
}
