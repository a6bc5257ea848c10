-- Builds src/main/assets/findmobilenumberlocation:
--   rm -f src/main/assets/findmobilenumberlocation
--   sqlite3 src/main/assets/findmobilenumberlocation < src/main/assets-src/findmobilenumberlocation.sql
-- user_version 1 is the version DatabaseHelper opens it at.
PRAGMA user_version = 1;

-- Number series: 4 digits for India, the 3-digit area code for USA and Canada.
-- icon_value indexes the operator logo arrays (0 = no logo). latitude and longitude
-- are text, as the app reads and parses them. Rows imported from mobile.xls carry
-- only series and icon_value.
CREATE TABLE operator_series (
    series TEXT PRIMARY KEY,
    operator_name TEXT,
    state_name TEXT,
    icon_value INTEGER NOT NULL,
    latitude TEXT,
    longitude TEXT
);
INSERT INTO operator_series VALUES
('9810', 'Airtel', 'Delhi', 2, '28.6139', '77.2090'),
('9811', 'Vodafone', 'Delhi', 22, '28.6139', '77.2090'),
('9868', 'MTNL', 'Delhi', 6, '28.6139', '77.2090'),
('9820', 'Vodafone', 'Mumbai', 22, '19.0760', '72.8777'),
('9821', 'Loop Mobile', 'Mumbai', 9, '19.0760', '72.8777'),
('9869', 'MTNL', 'Mumbai', 6, '19.0760', '72.8777'),
('9822', 'Idea', 'Maharashtra', 8, '18.5204', '73.8567'),
('9840', 'Airtel', 'Tamil Nadu', 2, '13.0827', '80.2707'),
('9841', 'Aircel', 'Tamil Nadu', 1, '13.0827', '80.2707'),
('9845', 'Airtel', 'Karnataka', 2, '12.9716', '77.5946'),
('9830', 'Vodafone', 'West Bengal', 22, '22.5726', '88.3639'),
('9849', 'Airtel', 'Andhra Pradesh', 2, '17.3850', '78.4867'),
('9415', 'BSNL', 'Uttar Pradesh', 4, '26.8467', '80.9462'),
('9198', 'Idea', 'Uttar Pradesh', 8, '26.8467', '80.9462'),
('9212', 'Tata Docomo', 'Delhi', 17, '28.6139', '77.2090'),
('212', 'United States', 'New York', 0, '40.7128', '-74.0060'),
('415', 'United States', 'California', 0, '37.7749', '-122.4194'),
('312', 'United States', 'Illinois', 0, '41.8781', '-87.6298'),
('416', 'Canada', 'Ontario', 0, '43.6532', '-79.3832'),
('604', 'Canada', 'British Columbia', 0, '49.2827', '-123.1207');

-- STD codes without the trunk 0 (the city screen prints "0" + code).
CREATE TABLE std_codes (
    std_code INTEGER NOT NULL,
    city_name TEXT NOT NULL COLLATE NOCASE
);
INSERT INTO std_codes VALUES
(11, 'New Delhi'), (22, 'Mumbai'), (22, 'Thane'), (33, 'Kolkata'),
(44, 'Chennai'), (80, 'Bangalore'), (40, 'Hyderabad'), (40, 'Secunderabad'),
(20, 'Pune'), (79, 'Ahmedabad'), (141, 'Jaipur'), (522, 'Lucknow');

-- ISD codes; one code may name several countries.
CREATE TABLE isd_codes (
    isd_code INTEGER NOT NULL,
    country_name TEXT NOT NULL COLLATE NOCASE
);
INSERT INTO isd_codes VALUES
(1, 'United States'), (1, 'Canada'), (7, 'Russia'), (7, 'Kazakhstan'),
(91, 'India'), (92, 'Pakistan'), (44, 'United Kingdom'), (61, 'Australia'),
(49, 'Germany'), (86, 'China'), (94, 'Sri Lanka'), (977, 'Nepal'),
(880, 'Bangladesh'), (971, 'United Arab Emirates');

-- Stock symbols read by LocationDatabase.getSymbols.
CREATE TABLE Scrip (
    symbol TEXT NOT NULL,
    company_name TEXT NOT NULL
);
INSERT INTO Scrip VALUES
('RELIANCE', 'Reliance Industries Ltd'),
('TCS', 'Tata Consultancy Services Ltd'),
('INFY', 'Infosys Ltd'),
('HDFCBANK', 'HDFC Bank Ltd'),
('BHARTIARTL', 'Bharti Airtel Ltd');
