/*
 * Holds one passenger row for display: an id, the passenger's name, ticket type name, seat number
 * and the id of the order it belongs to. Values come in through the full constructor or the
 * setters and go out through the getters, with no checks or conversion.
 */
package com.velralio.android.journey.database.dao;

public class PassengerListItem {

    /**
     * Boxed, so it stays null after the no-argument constructor, unlike orderId, which is a
     * primitive and defaults to 0.
     */
    private Long id;
    private String passengerName;
    private String  ticketTypeName;
    private String seatNo;//座位号
    private long orderId;
    public PassengerListItem() {
    }

    public PassengerListItem(Long id) {
        this.id = id;
    }

    public PassengerListItem(Long id, String passengerName, String ticketTypeName, String seatNo, long orderId) {
        this.id = id;
        this.passengerName = passengerName;
        this.ticketTypeName = ticketTypeName;
        this.seatNo = seatNo;
        this.orderId = orderId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public String getTicketTypeName() {
        return ticketTypeName;
    }

    public void setTicketTypeName(String ticketTypeName) {
        this.ticketTypeName = ticketTypeName;
    }

    public String getSeatNo() {
        return seatNo;
    }

    public void setSeatNo(String seatNo) {
        this.seatNo = seatNo;
    }


    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }
}
