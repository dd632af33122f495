/*
 * Turns a platform Notification into the compliance notification shape exposed as JSON: an id, a
 * recipient value, and two flags for whether to notify on consistent or on inconsistent results.
 * The Notification constructor copies the id and recipient and derives each flag from one bit of
 * the status types mask. The no-arg constructor and the setters serve JSON deserialization, which
 * the interface maps to this class.
 */
package com.zaldetra.bladelogic.rest.beans.jobrun.notifications;

import com.bladelogic.om.infra.model.notification.Notification;

public class ComplianceBaseNotificationBean implements IComplaianceNotification {
	
	private Integer id;
	
	private String value;
	
	/**
	 * Null until set; since the interface drops null properties, a bean built by the no-arg
	 * constructor omits consistent and inconsistent until they are assigned.
	 */
	private Boolean onConsistent	= null;
	
	private Boolean onInconsistent	= null;
	
	public ComplianceBaseNotificationBean() {
		super();
	}
	
	public ComplianceBaseNotificationBean(Notification notification) {
		super();
		this.id = notification.getNotificationId();
		this.value = notification.getRecipient();
		// Both flags start at false, so a Notification with neither bit set yields explicit false
		// values rather than null, omitted properties.
		this.onConsistent = false;
		this.onInconsistent = false;
		// status type bits: 0x20 = notify on consistent, 0x40 = notify on inconsistent
		if((notification.getStatusTypes() & 0x20) == 32){
			this.onConsistent = true;
		}
		if((notification.getStatusTypes() & 0x40) == 64){
			this.onInconsistent = true;
		}
	}

	/* 
	 * @see com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IComplaianceNotification#getId()
	 */
	@Override
	public Integer getId() {
		return this.id;
	}

	/* 
	 * @see com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IComplaianceNotification#getValue()
	 */
	@Override
	public String getValue() {
		return this.value;
	}

	/* 
	 * @see com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IComplaianceNotification#onConsistent()
	 */
	@Override
	public Boolean onConsistent() {
		return this.onConsistent;
	}

	/* 
	 * @see com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IComplaianceNotification#onInconsistent()
	 */
	@Override
	public Boolean onInconsistent() {
		return this.onInconsistent;
	}
	
	/* 
	 * @see com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IComplaianceNotification#setId(java.lang.Integer)
	 */
	@Override
	public void setId(Integer id){
		this.id = id;
	}
	
	/* 
	 * @see com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IComplaianceNotification#setValue(java.lang.String)
	 */
	@Override
	public void setValue(String value){
		this.value = value;
	}
	
	/* 
	 * @see com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IComplaianceNotification#setOnConsistent(java.lang.Boolean)
	 */
	@Override
	public void setOnConsistent(Boolean consistent){
		this.onConsistent = consistent;
	}
	
	/* 
	 * @see com.zaldetra.bladelogic.rest.beans.jobrun.notifications.IComplaianceNotification#setOnInconsistent(java.lang.Boolean)
	 */
	@Override
	public void setOnInconsistent(Boolean inconsistent){
		this.onInconsistent = inconsistent;
	}
}
