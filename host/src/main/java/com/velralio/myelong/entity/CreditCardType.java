/*
 * Describes one card type; JSONField getters fix the output keys, and Name is what CreditCardInfo
 * copies into a GlobalCreditCard's payment type.
 */
package com.velralio.myelong.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class CreditCardType extends BaseParam 
{
     private static final long serialVersionUID = 1L;

     public String Id;
     public String Name;
     /**
      * Both ints default to 0 when the JSON omits them.
      */
     public int IdentityCard;
     public int Cvv;
     
     @JSONField(name = "Id")
     public String getId() {
		return Id;
	}
     @JSONField(name = "Name")
	public String getName() {
		return Name;
	}
     @JSONField(name = "Cvv")
	public int getCvv() {
		return Cvv;
	}
     @JSONField(name = "IdentityCard")
	public int getIdentityCard() {
		return IdentityCard;
	}
     
}
