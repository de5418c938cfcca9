/*
 * Record of a pond ticket purchase, with id, pond, type, unit price, quantity, purchase time and
 * timestamp. It is kept through plain getters and setters.
 */
package velnelia.fishgame.game.data;

/**
 * A pond ticket bought with coins: type 1 a year ticket, type 2 a day ticket.
 */
public class PondTicket {
	int id;
	int pondId;
	int ticketType;
	int price;
	int quantity;
	int total;
	long buyTime;
	long timestamp;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getPondId() {
		return pondId;
	}

	public void setPondId(int pondId) {
		this.pondId = pondId;
	}

	public int getTicketType() {
		return ticketType;
	}

	public void setTicketType(int ticketType) {
		this.ticketType = ticketType;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	/**
	 * Computed on each call from the unit price and quantity, for example 30 × 2 = 60; the value
	 * setTotal stores is not read here.
	 */
	public int getTotal() {
		return price * quantity;
	}

	/**
	 * Only stores the field; getTotal still returns price × quantity.
	 */
	public void setTotal(int total) {
		this.total = total;
	}

	public long getBuyTime() {
		return buyTime;
	}

	public void setBuyTime(long buyTime) {
		this.buyTime = buyTime;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
}
