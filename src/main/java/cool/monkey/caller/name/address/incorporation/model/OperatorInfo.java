/*
 * Carries a lookup result from OperatorLookup to the screens, and the constructor that made an
 * instance decides which getters return data. The two series constructors fill the prefix and icon
 * value, and the longer one also fills operator, state and position. The code constructor fills
 * code and exactly one of city or country. After construction only code can change, since it is a
 * public field.
 */
package cool.monkey.caller.name.address.incorporation.model;

/**
 * One row read through OperatorLookup: an operator series (prefix, operator, state, icon value,
 * map position), an STD code with its city, or an ISD code with its country. Values a row does
 * not have stay null, or 0 for numbers.
 */
public class OperatorInfo {

	/**
	 * The STD or ISD code, without a leading 0 or +.
	 */
	public int code;
	private String prefix;
	private String operatorName;
	private String stateName;
	/**
	 * Index into the operator logo arrays, 0 to 24.
	 */
	private int iconValue;
	/**
	 * Latitude and longitude are kept as the strings read from the database, not parsed to
	 * numbers.
	 */
	private String latitude;
	private String longitude;
	private String cityName;
	private String countryName;

	/**
	 * A spreadsheet row: only the prefix and its icon value are known.
	 */
	public OperatorInfo(String prefix, int iconValue) {
		this.prefix = prefix;
		this.iconValue = iconValue;
	}

	public OperatorInfo(String prefix, String operatorName, String stateName, int iconValue,
			String latitude, String longitude) {
		this.prefix = prefix;
		this.operatorName = operatorName;
		this.stateName = stateName;
		this.iconValue = iconValue;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	/**
	 * An STD code with its city, or an ISD code with its country; the other name is null.
	 */
	public OperatorInfo(int code, String cityName, String countryName) {
		this.code = code;
		this.cityName = cityName;
		this.countryName = countryName;
	}

	public String getPrefix() {
		return prefix;
	}

	public String getOperatorName() {
		return operatorName;
	}

	public String getStateName() {
		return stateName;
	}

	public int getIconValue() {
		return iconValue;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getCityName() {
		return cityName;
	}

	public String getCountryName() {
		return countryName;
	}
}
