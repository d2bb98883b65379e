-- Seed data, loaded once with the schema: nothing else in the program enters employees or products.
INSERT INTO employees (id, name, display_name, code) VALUES (1, 'Ion Popescu', 'Ion', '1111');
INSERT INTO employees (id, name, display_name, code) VALUES (2, 'Maria Ionescu', 'Maria', '2222');
INSERT INTO employees (id, name, display_name, code) VALUES (3, 'Vasile Sef', 'Vasile', '9999');
INSERT INTO employees (id, name, display_name, code) VALUES (4, 'Ana Receptie', 'Ana', '3333');
ALTER TABLE employees ALTER COLUMN id RESTART WITH 10;
INSERT INTO employee_groups VALUES (1, 'group_fo_users'), (2, 'group_fo_users'), (3, 'group_bo_users'),
  (4, 'group_receptioneri');
INSERT INTO locations (id, name, type, bulk_close) VALUES (1, 'Salon', 1, TRUE), (2, 'Terasa', 2, FALSE);
ALTER TABLE locations ALTER COLUMN id RESTART WITH 10;
INSERT INTO tables (location_id, name) VALUES (1, 'Masa 1'), (1, 'Masa 2'), (1, 'Masa 3'), (1, 'Masa 4'),
  (1, 'Masa 5'), (1, 'Masa 6'), (2, 'T1'), (2, 'T2'), (2, 'T3');
INSERT INTO products (name, price, group_name, code) VALUES ('Ciorba de burta', 14.5, 'Supe', '101'),
  ('Mici', 3.5, 'Gratar', '102'), ('Ceafa la gratar', 24, 'Gratar', '103'), ('Papanasi', 16, 'Desert', '104'),
  ('Cafea', 6, 'Bauturi', '105'), ('Apa plata', 5, 'Bauturi', '106'), ('Bere', 8.5, 'Bauturi', '107');
INSERT INTO clients (name, fidel, juridica, cui, address) VALUES ('Exemplu SRL', TRUE, TRUE, 'RO123456', 'Str. Mare 1');

-- order panels (touch 2, 3)
INSERT INTO services (name) VALUES ('La masa'), ('La pachet');
INSERT INTO products (name, price, group_name, code) VALUES ('Diverse', 0, 'Altele', '108');

-- order screen (touch 4)
INSERT INTO promotions (name, discount) VALUES ('Happy hour', 10), ('Client fidel', 15);
INSERT INTO promotion_codes VALUES ('promo10', 1, 1);
INSERT INTO prizes (name, min_total) VALUES ('Cafea gratuita', 30), ('Desert gratuit', 100);

-- keys order screen and payments
INSERT INTO products (name, price, group_name, code) VALUES ('Alimentare cont', 50, 'Conturi', '900');
INSERT INTO account_types (id, name, product_id) SELECT 1, 'Fidelitate', id FROM products WHERE code = '900';
INSERT INTO payment_types (label, ecr_mapping, document_plata, promo_id, account_type_id, request_comment) VALUES
  ('Numerar', 'N', FALSE, 0, -1, FALSE), ('Card', 'C', FALSE, 0, -1, FALSE), ('Tichete', 'T', TRUE, 0, -1, FALSE),
  ('Cont fidelitate', 'A', FALSE, 0, 1, FALSE), ('Happy hour', 'N', FALSE, 1, -1, FALSE), ('Protocol', NULL, FALSE, 0, -1, TRUE);

-- shop and acces
INSERT INTO shop_units VALUES ('buc'), ('kg'), ('l');
INSERT INTO shop_items (id, name, price, unit) VALUES (1, 'Apa minerala 0.5', 4, 'buc'), (2, 'Cafea boabe', 60, 'kg'),
  (3, 'Suc de portocale', 12, 'l');
INSERT INTO shop_records (item_id, quantity) VALUES (1, 24), (2, 5);
