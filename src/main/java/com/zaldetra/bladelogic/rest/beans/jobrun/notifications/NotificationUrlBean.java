/*
 * Describes the REST callback made when a job run completes: its target URL, response format,
 * retry count, pause between retries and timeout. The list constructor first sets defaults, then
 * scans the schedule parameters by upper-cased name and overrides a default only when the value is
 * valid. Bad values are logged and the current value is kept. The setters let callers replace any
 * value later.
 */
package com.zaldetra.bladelogic.rest.beans.jobrun.notifications;

import com.bladelogic.om.infra.model.base.SScheduleParams;
import com.bladelogic.om.infra.model.generic.rest.RESTResponseFormat;
import com.zaldetra.bladelogic.rest.types.NotificationResponseFormatEnum;
import com.zaldetra.bladelogic.rest.util.RestLoggerUtil;

import java.util.List;

import org.apache.logging.log4j.Logger;

/**
 * Implementation of {@link INotificationUrl}
 */
public class NotificationUrlBean implements INotificationUrl {

    /**
     * Each instance fetches its own logger, used only for reporting bad parameter values in the
     * constructor.
     */
    private Logger logger = RestLoggerUtil.getLogger(NotificationUrlBean.class);

    /**
     * Stays null if no parameter is named exactly "NOTIFYURL".
     */
    private String url;

    private NotificationResponseFormatEnum accept;

    private Integer retryCount;

    private Integer retryPause;

    private Integer retryTimeOut;

    // Constants
    final static int RETRIES_DEFAULT = 10;
    final static int RETRY_PAUSE_DEFAULT = 20;
    final static int TIMEOUT_DEFAULT = 300;

    /**
     * Default Constructor
     */
    public NotificationUrlBean() {

    }

    /**
     * Initialize  url, accept,  retryCount, retryPause, retryTimeOut to default values
     * Assign param values to url, accept,  retryCount, retryPause, retryTimeOut
     * @param scheduleParams
     */
    public NotificationUrlBean(List<SScheduleParams> scheduleParams) {
        // The defaults are set before the loop so that a missing or unparsable parameter leaves
        // them in effect.
        this.accept = NotificationResponseFormatEnum.json;
        this.retryCount = RETRIES_DEFAULT;
        this.retryPause = RETRY_PAUSE_DEFAULT;
        this.retryTimeOut = TIMEOUT_DEFAULT;
        // Names are compared case-sensitively with upper-cased constants, and a repeated name lets
        // its later value win. The caller in JobRunNotificationBean only builds this from a
        // non-null list.
        for (SScheduleParams param : scheduleParams) {
            if( "notifyURL".toUpperCase().equals(param.getName())){
                this.url = param.getValue();
            }else if ( "notifyAccept".toUpperCase().equals(param.getName()) ) {
                String format = param.getValue();
                // Only exact matches of the two media type strings change the format. Any other
                // value, including null, is logged and leaves accept unchanged.
                if ( RESTResponseFormat.XML.getMediaType().equals(format) ) {
                    this.accept = NotificationResponseFormatEnum.xml;
                } else if ( RESTResponseFormat.JSON.getMediaType().equals(format) ){
                    this.accept = NotificationResponseFormatEnum.json;
                } else {
                    logger.error("REST notification of job completion found bad format parameter value of " + format + ", will use default value of JSON instead");
                }
            } else if ( "notifyRetryCount".toUpperCase().equals(param.getName()) ) {
                try {
                    // Example: "5" sets 5, while "five" or null throws NumberFormatException,
                    // which is logged, and the count stays 10. No range check is applied, so "-1"
                    // is stored as -1.
                    this.retryCount = Integer.parseInt( param.getValue());
                } catch ( NumberFormatException nfe) {
                    logger.error("REST notification of job completion found bad parameter value, will use default instead." +
                            "Parameter notifyRetryCount, value=" + param.getValue() + ", default= " + RETRIES_DEFAULT + ", exception " +  nfe.getMessage() );
                }
            } else if ( "notifyRetryPause".toUpperCase().equals(param.getName()) ) {
                try {
                    // The same rule applies as for the retry count, with 20 kept on a parse
                    // failure.
                    this.retryPause = Integer.parseInt( param.getValue());
                } catch ( NumberFormatException nfe) {
                    logger.error("REST notification of job completion found bad parameter value, will use default instead." +
                            "Parameter notifyRetryPause, value=" + param.getValue() + ", default= " + RETRY_PAUSE_DEFAULT + ", exception " + nfe.getMessage() );
                }
            } else if ( "notifyTimeout".toUpperCase().equals(param.getName()) ) {
                try {
                    // The same rule applies, with 300 kept on a parse failure.
                    this.retryTimeOut = Integer.parseInt( param.getValue());
                } catch ( NumberFormatException nfe) {
                    logger.error("REST notification of job completion found bad parameter value, will use default instead." +
                            "Parameter notifyTimeout, value=" + param.getValue() + ", default= " + TIMEOUT_DEFAULT + ", exception " + nfe.getMessage() );
                }
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    public String getUrl() {
        return url;
    }

    /**
     * {@inheritDoc}
     */
    public NotificationResponseFormatEnum getAccept() {
        return accept;
    }

    /**
     * {@inheritDoc}
     */
    public Integer getRetryCount() {
        return retryCount;
    }

    /**
     * {@inheritDoc}
     */
    public Integer getRetryPause() {
        return retryPause;
    }


    /**
     * {@inheritDoc}
     */
    public Integer getRetryTimeout() {
        // The field is spelled retryTimeOut, but the accessors use the name retryTimeout.
        return retryTimeOut;
    }

    /**
     * {@inheritDoc}
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * {@inheritDoc}
     */
    public void setAccept(NotificationResponseFormatEnum accept) {
        this.accept = accept;
    }

    /**
     * {@inheritDoc}
     */
    public void setRetryCount(Integer retryCount) {
        this.retryCount = retryCount;
    }

    /**
     * {@inheritDoc}
     */
    public void setRetryPause(Integer retryPause) {
        this.retryPause = retryPause;
    }

    /**
     * {@inheritDoc}
     */
    public void setRetryTimeout(Integer retryTimeout) {
        this.retryTimeOut = retryTimeout;
    }



}
