-- The restaurant's database (H2). Created on first start by RestLogic.connect.
CREATE TABLE employees (id INT AUTO_INCREMENT PRIMARY KEY, name VARCHAR(100) NOT NULL,
  display_name VARCHAR(100), code VARCHAR(50), team BOOLEAN DEFAULT FALSE);
CREATE TABLE employee_groups (employee_id INT NOT NULL, group_name VARCHAR(50) NOT NULL);
CREATE TABLE team_members (team_id INT NOT NULL, member_id INT NOT NULL);
CREATE TABLE action_log (id INT AUTO_INCREMENT PRIMARY KEY, employee_id INT, action VARCHAR(255),
  created TIMESTAMP DEFAULT CURRENT_TIMESTAMP);
CREATE TABLE documents (id INT AUTO_INCREMENT PRIMARY KEY, file_name VARCHAR(255), name VARCHAR(255), content BLOB);
CREATE TABLE locations (id INT AUTO_INCREMENT PRIMARY KEY, name VARCHAR(100) NOT NULL, type INT DEFAULT 1,
  bulk_close BOOLEAN DEFAULT FALSE, document_id INT, notes VARCHAR(255));
CREATE TABLE tables (id INT AUTO_INCREMENT PRIMARY KEY, location_id INT NOT NULL, name VARCHAR(100) NOT NULL,
  teams INT DEFAULT 0, open_close INT DEFAULT 0, notes VARCHAR(255), auth_code VARCHAR(50));
CREATE TABLE products (id INT AUTO_INCREMENT PRIMARY KEY, name VARCHAR(100) NOT NULL, price DOUBLE DEFAULT 0,
  group_name VARCHAR(100), code VARCHAR(50));
CREATE TABLE clients (id INT AUTO_INCREMENT PRIMARY KEY, name VARCHAR(100) NOT NULL, fidel BOOLEAN DEFAULT FALSE,
  juridica BOOLEAN DEFAULT FALSE, cui VARCHAR(50), address VARCHAR(255), phone VARCHAR(50));
-- status: 1 deschisa, 5 la plata; closed: inchisa (platita)
CREATE TABLE orders (id INT AUTO_INCREMENT PRIMARY KEY, table_id INT, user_id INT, status INT DEFAULT 1,
  protocol BOOLEAN DEFAULT FALSE, client_id INT, details VARCHAR(255), closed BOOLEAN DEFAULT FALSE,
  created TIMESTAMP DEFAULT CURRENT_TIMESTAMP, service_id INT, promotion_id INT, cancelled BOOLEAN DEFAULT FALSE);
CREATE TABLE order_items (id INT AUTO_INCREMENT PRIMARY KEY, order_id INT NOT NULL, product_id INT,
  name VARCHAR(100), quantity DOUBLE DEFAULT 1, price DOUBLE DEFAULT 0, platou INT DEFAULT 0, user_id INT,
  comment VARCHAR(255), kitchen BOOLEAN DEFAULT FALSE);
CREATE TABLE reports (id INT AUTO_INCREMENT PRIMARY KEY, number INT, type INT, employee_id INT,
  created TIMESTAMP DEFAULT CURRENT_TIMESTAMP);

-- order panels (touch 2, 3)
CREATE TABLE services (id INT AUTO_INCREMENT PRIMARY KEY, name VARCHAR(100) NOT NULL);

-- order screen (touch 4)
CREATE TABLE promotions (id INT AUTO_INCREMENT PRIMARY KEY, name VARCHAR(100) NOT NULL, discount DOUBLE DEFAULT 0);
CREATE TABLE promotion_codes (code VARCHAR(50) PRIMARY KEY, promotion_id INT NOT NULL, client_id INT);
CREATE TABLE prizes (id INT AUTO_INCREMENT PRIMARY KEY, name VARCHAR(100) NOT NULL, min_total DOUBLE DEFAULT 0,
  client_id INT);

-- keys order screen and payments
CREATE TABLE payment_types (id INT AUTO_INCREMENT PRIMARY KEY, label VARCHAR(50) NOT NULL, ecr_mapping VARCHAR(20),
  document_plata BOOLEAN DEFAULT FALSE, promo_id INT DEFAULT 0, account_type_id INT DEFAULT -1,
  request_comment BOOLEAN DEFAULT FALSE, request_password BOOLEAN DEFAULT FALSE);
CREATE TABLE payments (id INT AUTO_INCREMENT PRIMARY KEY, order_id INT NOT NULL, type_id INT NOT NULL, amount DOUBLE,
  total DOUBLE, comment VARCHAR(255), created TIMESTAMP DEFAULT CURRENT_TIMESTAMP);
CREATE TABLE account_types (id INT AUTO_INCREMENT PRIMARY KEY, name VARCHAR(50) NOT NULL, product_id INT DEFAULT 0);
CREATE TABLE accounts (id INT AUTO_INCREMENT PRIMARY KEY, client_id INT NOT NULL, type_id INT NOT NULL);
CREATE TABLE account_transactions (id INT AUTO_INCREMENT PRIMARY KEY, account_id INT NOT NULL, amount DOUBLE,
  details VARCHAR(255), order_id INT, type VARCHAR(20), payment_type_id INT, created TIMESTAMP DEFAULT CURRENT_TIMESTAMP);

-- shop and acces
CREATE TABLE shop_units (name VARCHAR(20) PRIMARY KEY);
CREATE TABLE shop_items (id INT AUTO_INCREMENT PRIMARY KEY, name VARCHAR(100) NOT NULL, price DOUBLE DEFAULT 0,
  unit VARCHAR(20));
CREATE TABLE shop_records (id INT AUTO_INCREMENT PRIMARY KEY, item_id INT NOT NULL, quantity DOUBLE DEFAULT 0);
